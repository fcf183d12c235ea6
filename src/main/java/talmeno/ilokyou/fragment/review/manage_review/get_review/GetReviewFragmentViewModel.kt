/*
 * Loads the contacts a manager can ask for reviews and sends review requests for chosen channel
 * ids through ReviewsApi. Fetch results go into a state flow that starts as Loading and moves to
 * Success or Error, while posting reports back only through its callbacks. Each operation has its
 * own busy flag, so a call made while the same operation is still running is silently dropped.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class GetReviewFragmentViewModel @Inject constructor(private val api: ReviewsApi) :
    CoroutineViewModel() {

    val userToReviewModel =
        MutableStateFlow<UiState<List<UserToReviewFromManager>>>(UiState.Loading)

    private var fetching = false
    private var posting = false

    fun getContactsForReviews() {
        if (fetching) return
        fetching = true
        // Reset to Loading before each fetch so a retry after an error shows the loading state
        // again.
        userToReviewModel.value = UiState.Loading
        uiScope.launch {
            try {
                val contacts = api.getContactsFromManager()
                userToReviewModel.value = UiState.Success(contacts)
            } catch (callError: CallError) {
                userToReviewModel.value = UiState.Error(callError)
                Timber.e(callError)
            } finally {
                // Cleared in finally so the flag drops even when the call throws something other
                // than CallError, which is not caught here.
                fetching = false
            }
        }
    }

    fun post(
        channelList: List<Long>,
        onError: (callError: CallError) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (posting) return
        posting = true
        uiScope.launch {
            try {
                api.askReviews(channelList)
                // Runs only if askReviews returned without throwing.
                onSuccess()
            } catch (callError: CallError) {
                onError(callError)
                Timber.e(callError)
            } finally {
                // Without this reset every later post would return at the guard above.
                posting = false
            }
        }
    }
}
