/*
 * Loads a subscription's info into a state flow the screen observes, then refreshes the logged-in
 * user with the stored token.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder

@HiltViewModel
class PayedSubscriptionViewModel @Inject constructor(
    private val api: SubscriptionsApi,
    private val loginSignUpApi: LoginSignUpApi,
) : CoroutineViewModel() {
    /**
     * Set before launch and cleared in finally, so a failed load still allows a retry.
     */
    private var fetching = false

    val subData = MutableStateFlow<UiState<PayedSubData>>(UiState.Loading)

    fun fetch(subsId: Long) {
        // A call during a running load is dropped, not queued, even for another subsId.
        if (fetching)
            return
        fetching = true

        uiScope.launch {
            try {
                val data = api.getSubscriptionInfo(subsId)
                subData.value = UiState.Success(data)
                // Runs after Success is published; a CallError here replaces it with Error.
                loginSignUpApi.loginUpdateUser(dataHolder().token)
            } catch (e: CallError) {
                Timber.e(e)
                subData.value = UiState.Error(e)
            } finally {
                fetching = false
            }
        }
    }

}
