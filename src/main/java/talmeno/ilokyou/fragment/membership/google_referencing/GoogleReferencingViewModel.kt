/*
 * Loads SEO information through AccountApi into a state flow and sends opt-in and opt-out
 * requests, reporting their outcome through callbacks from the caller. Each of the three
 * operations has its own busy flag. The flag is set before a coroutine is launched on uiScope and
 * cleared in finally, so a repeated call made while one is in flight returns without doing
 * anything. A CallError is logged, then put into seoModel as UiState.Error by fetch, or passed to
 * onError by optin and optout.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.pro_tools.SeoInformation

@HiltViewModel
class GoogleReferencingViewModel @Inject constructor(
    private val accountApi: AccountApi
) : CoroutineViewModel() {

    // Guards against starting the same request twice while one is running
    private var fetching: Boolean = false
    /**
     * Opt-in and opt-out have separate flags, so both can run at once; each flag only blocks a
     * second call of its own kind.
     */
    private var optin: Boolean = false
    private var optout: Boolean = false

    /**
     * Starts in Loading, so collectors see Loading before the first result arrives; fetch resets
     * it to Loading on every new request.
     */
    val seoModel = MutableStateFlow<UiState<SeoInformation>>(UiState.Loading)

    fun fetch() {
        if (fetching) return

        fetching = true
        seoModel.value = UiState.Loading

        uiScope.launch {
            try {
                val model = accountApi.getSeoInformation()
                seoModel.value = UiState.Success(model)
            } catch (e: CallError) {
                seoModel.value = UiState.Error(e)
                Timber.e(e)
            } finally {
                // Cleared in finally so that a failed request does not leave the flag set, which
                // would make every later fetch return at once.
                fetching = false
            }
        }

    }

    fun optin(onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (optin) return

        optin = true
        uiScope.launch {
            try {
                accountApi.userOptin()
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                optin = false
            }
        }
    }

    fun optout(onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (optout) return

        optout = true
        uiScope.launch {
            try {
                accountApi.userOptout()
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                optout = false
            }
        }
    }

}
