/*
 * Room database for the app's local cache. It declares each entity table, the converter classes
 * Room may use for their columns and query parameters, and one abstract accessor per DAO, whose
 * implementations Room generates.
 */
package talmeno.ilokyou.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import talmeno.ilokyou.entity.BlogCommentFlagReason
import talmeno.ilokyou.entity.ContactNotFound
import talmeno.ilokyou.entity.MessagingFlagReason
import talmeno.ilokyou.entity.PictureFlagReason
import talmeno.ilokyou.entity.PictureReviewFlagReason
import talmeno.ilokyou.entity.ProfileFlagReason
import talmeno.ilokyou.entity.SearchFlagReason
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem

/**
 * Room checks this version against the schema stored on the device, so changing the columns of any
 * listed entity needs a higher version number.
 */
@Database(
    entities = [
        SubCategory::class,
        Account::class,
        SearchFlagReason::class,
        ProfileFlagReason::class,
        PictureFlagReason::class,
        PictureReviewFlagReason::class,
        MessagingFlagReason::class,
        BlogCommentFlagReason::class,
        ContactNotFound::class,
        Tutorial::class,
        MyNetworkAutocompletionItem::class],
    version = 42,
)
@TypeConverters(CategoryType::class,
    Converters::class
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun subCategoryDao(): SubCategoryDao

    abstract fun accountDao(): AccountDao

    abstract fun contactNotFoundDao(): ContactNotFoundDao

    abstract fun flagReasonsDao(): FlagReasonsDao

    abstract fun tutorialDao(): TutorialDao

    abstract fun MyNetworkSearchHistoryDao(): MyNetworkSearchHistoryDao
}
