/*
 * Sends three review requests through ReviewsApi on uiScope coroutines and reports each result to
 * the caller's success or error callback. Each request has its own busy flag, so repeating a
 * request while it is still running does nothing, while different requests may overlap.
 */
package talmeno.ilokyou.fragment.review.ask_review

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class AskReviewViewModel @Inject constructor(
        private val api: ReviewsApi) : CoroutineViewModel() {

    /**
     * Cleared in finally, so a failed request does not block later asks.
     */
    private var asking: Boolean = false
    private var deleting: Boolean = false
    private var posting: Boolean = false

    fun askReview(messagingId: Long, onSuccess: () -> Unit, onError: (error: CallError) -> Unit) {
        // A call dropped here gets neither callback.
        if (asking) return
        asking = true

        uiScope.launch {
            try {
                api.postAskReviewAlloCoach(messagingId)
                onSuccess.invoke()
            } catch (e: CallError) {
                Timber.e(e)
                onError.invoke(e)
            } finally {
                asking = false
            }
        }
    }

    fun deleteComment(searchId: Long, userId: Long, onSuccess: () -> Unit, onError: (error: CallError) -> Unit) {
        if (deleting) return
        deleting = true

        uiScope.launch {
            try {
                api.deleteComment(searchId, userId)
                onSuccess.invoke()
            } catch (e: CallError) {
                Timber.e(e)
                onError.invoke(e)
            } finally {
                deleting = false
            }
        }
    }

    fun postComment(userId: Long, searchId: Long, message: String, onSuccess: () -> Unit, onError: (error: CallError) -> Unit) {
        if (posting) return
        posting = true

        uiScope.launch {
            try {
                // The API takes userId, message, searchId, unlike this method's parameter order.
                api.postComment(userId, message, searchId)
                onSuccess.invoke()
            } catch (e: CallError) {
                Timber.e(e)
                onError.invoke(e)
            } finally {
                posting = false
            }
        }
    }
}
