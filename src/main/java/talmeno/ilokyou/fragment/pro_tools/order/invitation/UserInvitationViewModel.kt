/*
 * Sends revive and send requests for an order through ProToolsApi on uiScope, and reports each
 * result through callbacks the caller supplies. Each action has its own busy flag, so a repeat
 * call is dropped until the previous request ends, and the dropped call invokes neither callback.
 */
package talmeno.ilokyou.fragment.pro_tools.order.invitation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class UserInvitationViewModel @Inject constructor(
    private val api: ProToolsApi
) : CoroutineViewModel() {

    /**
     * Each flag is set before its coroutine starts and cleared in its finally block, and the two
     * are independent, so a revive and a send can run at the same time.
     */
    private var resending: Boolean = false
    private var reviving: Boolean = false

    fun orderRevive(orderId: Long, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (reviving) {
            return
        }

        reviving = true

        uiScope.launch {
            try {
                api.reviveOrder(orderId)
                // Reached only when the request returns normally; a CallError skips it and goes to
                // onError instead.
                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                reviving = false
            }
        }
    }

    fun orderSend(orderId: Long, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (resending) {
            return
        }

        resending = true

        uiScope.launch {
            try {
                api.sendOrder(orderId)
                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                resending = false
            }
        }
    }
}
