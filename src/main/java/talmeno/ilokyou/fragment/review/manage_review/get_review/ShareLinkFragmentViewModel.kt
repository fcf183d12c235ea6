/*
 * Loads the contacts already asked for external reviews and sends a review link by SMS to given
 * phone numbers via ReviewsApi. The loaded AskedContacts is published through a state flow that
 * starts at Loading, while the SMS post reports only through its callbacks. Separate fetching and
 * posting flags make an overlapping call of the same kind return at once, yet a fetch and a post
 * can run together.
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
import talmeno.ilokyou.entity.AskedContacts

@HiltViewModel
class ShareLinkFragmentViewModel @Inject constructor(private val api: ReviewsApi) :
    CoroutineViewModel() {

    val askedReview =
        MutableStateFlow<UiState<AskedContacts>>(UiState.Loading)

    private var fetching = false
    private var posting = false

    fun getAskedContacts() {
        if (fetching) return
        fetching = true
        // Set before launching so collectors see Loading on every refresh, not only the first.
        askedReview.value = UiState.Loading
        uiScope.launch {
            try {
                val contacts = api.getExternalReview()
                askedReview.value = UiState.Success(contacts)
            } catch (callError: CallError) {
                askedReview.value = UiState.Error(callError)
                Timber.e(callError)
            } finally {
                fetching = false
            }
        }
    }

    fun post(
        mobilePhones: ArrayList<String>,
        onError: (callError: CallError) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (posting) return
        posting = true
        uiScope.launch {
            try {
                api.postSmsLink(mobilePhones)
                // Called only after postSmsLink returns normally; a CallError goes to onError
                // instead.
                onSuccess()
            } catch (callError: CallError) {
                onError(callError)
                Timber.e(callError)
            } finally {
                // Released in finally so a thrown call never leaves posting stuck at true.
                posting = false
            }
        }
    }
}
