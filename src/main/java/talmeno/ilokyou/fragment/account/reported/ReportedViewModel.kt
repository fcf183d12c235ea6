/*
 * Loads the account through AccountApi in uiScope. It passes the account to the most recent
 * success callback, or calls the most recent error callback when the call throws CallError.
 */
package talmeno.ilokyou.fragment.account.reported

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.users.Account

@HiltViewModel
class ReportedViewModel @Inject constructor(
    private val api: AccountApi
) : CoroutineViewModel() {

    /**
     * A call made while a request is pending starts no new request; its callbacks replace the earlier ones.
     */
    private var fetching = false
    private var pendingSuccess: ((Account) -> Unit)? = null
    private var pendingError: (() -> Unit)? = null
    fun fetch(onSuccess: (Account) -> Unit, onError: () -> Unit) {
        pendingSuccess = onSuccess
        pendingError = onError
        if (fetching) return
        fetching = true

        // The finally block clears both callbacks and the flag after success or failure. The next
        // fetch then starts a fresh request, and no old callbacks are kept.
        uiScope.launch {
            try {
                val account = api.getAccount()
                pendingSuccess?.invoke(account)
            } catch (e: CallError) {
                Timber.e(e)
                pendingError?.invoke()
            } finally {
                pendingSuccess = null
                pendingError = null
                fetching = false
            }
        }
    }
}
