/*
 * Room DAO for six flag-reason tables. Every table can be observed as LiveData. Five of them, all
 * but messaging, also have a replace method that deletes every row and then inserts the given
 * list. The delete and the insert run as two separate suspend DAO calls.
 */
package talmeno.ilokyou.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import talmeno.ilokyou.entity.BlogCommentFlagReason
import talmeno.ilokyou.entity.MessagingFlagReason
import talmeno.ilokyou.entity.PictureFlagReason
import talmeno.ilokyou.entity.PictureReviewFlagReason
import talmeno.ilokyou.entity.ProfileFlagReason
import talmeno.ilokyou.entity.SearchFlagReason

/**
 * Room generates the abstract members, and the concrete replace methods call them in order.
 */
@Dao
abstract class FlagReasonsDao {
    /**
     * LiveData emits again whenever Room sees this table change, including once after the delete
     * and once after the insert of a replace.
     */
    @Query("SELECT * FROM blog_comment_flag_reason")
    abstract fun observeBlogComFlagReasons(): LiveData<List<BlogCommentFlagReason>?>

    @Query("SELECT * FROM messaging_flag_reason")
    abstract fun observeMessagingFlagReasons(): LiveData<List<MessagingFlagReason>?>

    @Query("SELECT * FROM picture_flag_reason")
    abstract fun observePictureFlagReasons(): LiveData<List<PictureFlagReason>?>

    @Query("SELECT * FROM picture_review_flag_reason")
    abstract fun observePictureReviewFlagReasons(): LiveData<List<PictureReviewFlagReason>?>

    @Query("SELECT * FROM profile_flag_reason")
    abstract fun observeProfileFlagReasons(): LiveData<List<ProfileFlagReason>?>

    @Query("SELECT * FROM search_flag_reason")
    abstract fun observeSearchFlagReasons(): LiveData<List<SearchFlagReason>?>

    /** Each replace wipes the whole table, then inserts the given reasons. */
    @Query("DELETE FROM blog_comment_flag_reason")
    abstract suspend fun removeBlogComFlagReasons()

    /**
     * REPLACE makes a row whose primary key already exists overwrite the old one instead of
     * failing; right after the delete, this only affects duplicate keys within the list itself.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBlogComFlagReasons(reasons: List<BlogCommentFlagReason?>)

    /**
     * Deleting first drops reasons missing from the new list: table {A, B} with list [B, C] ends
     * as {B, C}, and an empty list leaves the table empty.
     */
    suspend fun replaceBlogComFlagReasons(reasons: List<BlogCommentFlagReason?>) {
        removeBlogComFlagReasons()
        insertBlogComFlagReasons(reasons)
    }

    @Query("DELETE FROM picture_flag_reason")
    abstract suspend fun removePictureFlagReasons()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPictureFlagReasons(reasons: List<PictureFlagReason?>)

    /**
     * Same delete-then-insert sequence as the blog comment version, applied to
     * picture_flag_reason.
     */
    suspend fun replacePictureFlagReasons(reasons: List<PictureFlagReason?>) {
        removePictureFlagReasons()
        insertPictureFlagReasons(reasons)
    }

    @Query("DELETE FROM picture_review_flag_reason")
    abstract suspend fun removePictureReviewFlagReasons()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPictureReviewFlagReasons(reasons: List<PictureReviewFlagReason?>)

    suspend fun replacePictureReviewFlagReasons(reasons: List<PictureReviewFlagReason?>) {
        removePictureReviewFlagReasons()
        insertPictureReviewFlagReasons(reasons)
    }

    @Query("DELETE FROM profile_flag_reason")
    abstract suspend fun removeProfileFlagReasons()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProfileFlagReasons(reasons: List<ProfileFlagReason?>)

    suspend fun replaceProfileFlagReasons(reasons: List<ProfileFlagReason?>) {
        removeProfileFlagReasons()
        insertProfileFlagReasons(reasons)
    }

    @Query("DELETE FROM search_flag_reason")
    abstract suspend fun removeSearchFlagReasons()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSearchFlagReasons(reasons: List<SearchFlagReason?>)

    /**
     * Search reasons follow the same full-table replace, so the table holds only the latest list
     * passed in.
     */
    suspend fun replaceSearchFlagReasons(reasons: List<SearchFlagReason?>) {
        removeSearchFlagReasons()
        insertSearchFlagReasons(reasons)
    }
}
