/*
 * Loads the user's account from the account API on the UI coroutine scope and reports the result
 * through the caller's success or error callback. A flag allows only one request at a time.
 */
package talmeno.ilokyou.fragment.cash_balance

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.users.Account

@HiltViewModel
class ValidViewModel @Inject constructor(
    private val accountApi: AccountApi
) : CoroutineViewModel() {

    private var getting = false

    fun getAccount(
        onSuccess: (Account) -> Unit,
        onError: () -> Unit
    ) {
        // A call made while a fetch is running returns at once and calls neither callback.
        if (getting) {
            return
        }

        getting = true

        uiScope.launch {
            try {
                val accoutResponse = accountApi.getAccount()

                onSuccess(accoutResponse)
            } catch (callError: CallError) {
                Timber.e(callError)

                onError()
            } finally {
                // Runs on success, on CallError and on any other exception, so a later call can
                // always fetch again.
                getting = false
            }
        }
    }

}
