/*
 * A Hilt view model for leaving or editing a review of a user. It loads the unreviewed users and
 * holds the selected user, the shuffled compliments and the before and after picture slots in
 * LiveData. It sends these through ReviewsApi in uiScope coroutines. submitReview posts a new
 * review and replaces unreviewedUsers with the returned list, or, for a user already reviewed,
 * sends only the changed rating or comment and then hands off to updateReviewPicture. A CallError
 * is logged, and where a caller gives an onError callback it is passed on.
 */
package talmeno.ilokyou.fragment.review.leave_review

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.UnreviewedUser
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.view.compliments.ComplimentEntity
import talmeno.ilokyou.view.compliments.ComplimentModel

@HiltViewModel
class LeaveReviewViewModel @Inject constructor(
    private val api: ReviewsApi
) : CoroutineViewModel() {
    /**
     * Each flag makes its matching method return at once while its request is in flight; it is
     * cleared in finally so a failed call does not block later ones.
     */
    private var fetchingUnreviewedUser = false
    private var submittingReview = false
    private var reviewPictureUpdating = false
    private var postingExternalReview = false
    var selectedUser: MutableLiveData<UserWithReview?> = MutableLiveData<UserWithReview?>()
    var unreviewedUsers = MutableLiveData<MutableList<UnreviewedUser>>(mutableListOf())
    var userId: Long? = null
    /**
     * Built once for each view model from every ComplimentEntity entry, in random order.
     */
    var listCompliments: List<ComplimentModel> = ComplimentEntity.entries.map { ComplimentModel(it) }.shuffled()
    var pictureBefore: MutableLiveData<PictureReview?> = MutableLiveData<PictureReview?>(null)
    var pictureAfter: MutableLiveData<PictureReview?> = MutableLiveData<PictureReview?>(null)
    /**
     * -1 is the search id sent by submitReview and updateReviewPicture until a caller assigns one.
     */
    var searchId: Long = -1L

    /**
     * uri holds a newly picked local picture, pic one already stored with the review;
     * tryDeletePicture calls the server only when pic is set.
     */
    data class PictureReview(var uri: Uri? = null, var pic: UserWithReview.Picture? = null)

    /** Puts a newly picked picture in the before or after slot; a null uri empties the slot. */
    fun addPicture(isBefore: Boolean, uri: Uri?) {
        (if (isBefore) pictureBefore else pictureAfter).value = uri?.let { PictureReview(it) }
    }

    fun fetchUnreviewedUser(searchId: Long?) {
        if (fetchingUnreviewedUser) return
        fetchingUnreviewedUser = true
        uiScope.launch {
            try {
                // On a CallError the previous list stays as it was.
                unreviewedUsers.value = api.fetchUnrevieweduser(searchId).toMutableList()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                fetchingUnreviewedUser = false
            }
        }
    }

    fun getComplimentSelected(): ComplimentModel? {
        // Returns the first compliment whose selected value is true; the !! throws if a compliment
        // checked before a match still holds null.
        return listCompliments.firstOrNull { it.selected.value!! }
    }

    fun postExternalReview(
        userId: Int,
        askToken: String,
        searchDescription: String,
        comment: String,
        rating: Int,
        onError: (CallError) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (postingExternalReview) return
        postingExternalReview = true
        uiScope.launch {
            try {
                api.postExternalReview(
                    userId,
                    askToken,
                    searchDescription,
                    comment,
                    rating
                )
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                postingExternalReview = false
            }
        }
    }

    fun submitReview(
        rating: Int,
        comment: String,
        price: Double?,
        commentPic: String?,
        forcedSearchId: Long?,
        onError: (CallError) -> Unit,
        onPublish: () -> Unit
    ) {
        if (submittingReview) return
        submittingReview = true
        uiScope.launch {
            try {
                val existingReview = selectedUser.value?.review

                // No stored review means a first posting, and the API answers with the users still
                // left to review.
                if (existingReview == null) {
                    // -1 is sent as the id when no user is selected, and an empty commentPic is
                    // sent as null.
                    unreviewedUsers.value = api.postReview(
                        selectedUser.value?.id ?: -1,
                        searchId,
                        rating,
                        comment,
                        getComplimentSelected(),
                        price,
                        pictureBefore.value?.uri,
                        pictureAfter.value?.uri,
                        forcedSearchId,
                        if (commentPic.isNullOrEmpty()) null else commentPic
                    ).toMutableList()
                    onPublish()
                } else {
                    // Only fields that differ from the stored review are sent, the rest as null.
                    // For example, with rating 4 unchanged and a new comment, the call gets null
                    // and the comment; if neither differs, the call is skipped.
                    val shouldSubmitRating = selectedUser.value?.review?.rating != rating
                    val shouldSubmitComment = selectedUser.value?.review?.comment != comment
                    if (shouldSubmitRating || shouldSubmitComment) {
                        api.updateReview(
                            selectedUser.value?.id ?: -1,
                            searchId,
                            if (shouldSubmitRating) rating else null,
                            if (shouldSubmitComment) comment else null
                        )
                    }
                    // This starts its own coroutine, so submittingReview is cleared before the
                    // picture upload ends, and onPublish fires from there.
                    updateReviewPicture(commentPic, onError, onPublish)
                }
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                submittingReview = false
            }
        }
    }

    private fun updateReviewPicture(
        commentPic: String?,
        onError: (CallError) -> Unit,
        onPublish: () -> Unit
    ) {
        if (reviewPictureUpdating) return
        reviewPictureUpdating = true
        uiScope.launch {
            try {
                // Without a stored review this returns before onPublish, so the caller gets
                // neither callback.
                val review = selectedUser.value?.review ?: return@launch
                // These locals shadow the properties, so the call below reaches them through the
                // qualified this; both name the same LiveData.
                val pictureAfter = pictureAfter
                val pictureBefore = pictureBefore

                // Skip the upload if there are no new pictures and the comment is unchanged
                if (!(pictureAfter.value?.uri == null && pictureBefore.value?.uri == null &&
                    (review.pictureBefore?.pictureComment == commentPic ||
                            review.pictureAfter?.pictureComment == commentPic))) {
                    // Only submit comment if the picture comment was changed, otherwise keep the previous comment
                    val adjustedCommentPic = if (review.pictureAfter?.pictureComment == commentPic ||
                        review.pictureBefore?.pictureComment == commentPic) null else commentPic
                    // Skipped only when neither slot has a new uri and commentPic equals either
                    // stored picture comment. Otherwise a comment equal to either stored one is
                    // sent as null. For example, a new after uri with an unchanged comment uploads
                    // with a null comment.
                    api.postUpdateReviewPicture(
                        selectedUser.value?.id ?: -1,
                        searchId,
                        this@LeaveReviewViewModel.pictureBefore.value?.uri,
                        this@LeaveReviewViewModel.pictureAfter.value?.uri,
                        adjustedCommentPic
                    )
                }

                onPublish()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                reviewPictureUpdating = false
            }
        }
    }

    fun tryDeletePicture(isBefore: Boolean, displayToast: () -> Unit) {
        // An empty slot, or one holding only a local uri, is cleared without a server call.
        if (if (isBefore) (pictureBefore.value == null || pictureBefore.value!!.pic == null) else (pictureAfter.value == null || pictureAfter.value!!.pic == null)) {
            if (isBefore) pictureBefore.value = null else pictureAfter.value = null
            displayToast()
            return
        }
        uiScope.launch {
            try {
                // The !! throws if no user is selected; a user with no review leaves the slot as
                // it is.
                val review = selectedUser.value!!.review ?: return@launch
                // The slot is emptied before the delete request, and a CallError is only logged,
                // so the slot stays empty either way.
                if (isBefore) pictureBefore.value = null else pictureAfter.value = null
                // Uses the review's own searchId, not the searchId property.
                api.deletePicture(selectedUser.value?.id ?: -1, review.searchId, isBefore)
                displayToast()
            } catch (e: CallError) {
                Timber.e(e)
            }
        }
    }
}
