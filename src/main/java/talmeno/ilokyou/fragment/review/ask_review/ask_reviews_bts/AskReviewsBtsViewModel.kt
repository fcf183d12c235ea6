/*
 * Loads the contacts that can be asked for reviews, and sends a review request for the selected
 * channel ids. Both calls run through ReviewsApi inside uiScope. Results go back only through the
 * caller's callbacks.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class AskReviewsBtsViewModel @Inject constructor(private val api: ReviewsApi) :
    CoroutineViewModel() {
    private var posting = false

    private var fetching = false
    fun getContactsForReviews(onError: (CallError) -> Unit, onSuccess: (List<UserToReview>) -> Unit) {
        // A call made while a fetch is in flight is dropped silently, and neither callback runs
        // for it.
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val contacts = api.getContacts()
                onSuccess(contacts)
            } catch (e: CallError) {
                // Only CallError reaches onError. Other exceptions are not caught here.
                onError(e)
                Timber.e(e)
            } finally {
                // This runs on success, on CallError and on any other exception, so the guard
                // cannot stay set.
                fetching = false
            }
        }
    }

    fun post(
        channelList: List<Long>,
        onError: (CallError) -> Unit,
        onSuccess: () -> Unit
    ) {
        // The same guard as fetching, kept separately, so a post can run while contacts load.
        if (posting) return
        posting = true
        uiScope.launch {
            try {
                api.askReviews(channelList)
                onSuccess()
            } catch (e: CallError) {
                onError(e)
                Timber.e(e)
            } finally {
                posting = false
            }
        }
    }
}
