/*
 * Starts phone certification and submits the received code through AccountApi, each in a uiScope
 * coroutine. Each action has its own busy flag, so a call made while one is in flight is dropped.
 * On a CallError the error is logged and handed to onError, and the flag is cleared in finally.
 */
package talmeno.ilokyou.fragment.certif_mobil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class CertifMobileViewModel @Inject constructor(
    private val api: AccountApi
) : CoroutineViewModel() {

    private var posting = false
    var sending = false

    fun certif(
        forceSms: Boolean = false,
        onSuccess: () -> Unit,
        onError: (CallError) -> Unit
    ) {
        // A repeated call returns without invoking either callback.
        if (posting) return

        posting = true

        uiScope.launch {
            try {
                api.certifyMobile(forceSms)
                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                posting = false
            }
        }
    }

    fun sendCode(
        code: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        if (sending) return
        sending = true

        uiScope.launch {
            try {
                api.sendCode(code)
                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError()
            } finally {
                // Runs on every exit, so a failed submission still allows a retry.
                sending = false
            }
        }
    }
}
