/*
 * Runs two network requests on uiScope, each guarded by its own busy flag so that a repeat call
 * made while one is running is dropped. Results and errors reach the caller only through
 * callbacks.
 */
package talmeno.ilokyou.activity.sv3b

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Selection

@HiltViewModel
class SV3BViewModel @Inject constructor(
    private val api: MessagingApi,
    private val apiSubscription: SubscriptionsApi
) :
    CoroutineViewModel() {

    private var doNotContinueMessaging: Boolean = false
    fun doNotContinueMessage(messagingId: Long, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        // The flag is set before launch and cleared only on completion, so a second call made
        // mid-request returns without invoking either callback.
        if (doNotContinueMessaging) return
        doNotContinueMessaging = true
        uiScope.launch {
            try {
                api.doNotContinuMessaging(messagingId)
                onSuccess()
            } catch (e: CallError) {
                onError(e)
                Timber.e(e)
            }
        }.invokeOnCompletion {
            // Any other failure of the job is reported as a custom error
            if (it != null)
                // A non-null cause means the job was cancelled or failed with something other than
                // CallError, which is caught above.
                onError(CallError.createCustom(it, null))
            doNotContinueMessaging = false
        }
    }

    private var getting: Boolean = false
    fun get(onFinish: (List<Selection>) -> Unit) {
        if (getting) return
        getting = true
        uiScope.launch {
            try {
                onFinish.invoke(apiSubscription.getPerimeters())
            } catch (e: CallError) {
                // After a CallError, the caller still gets onFinish, with an empty list.
                onFinish.invoke(emptyList())
                Timber.e(e)
            } finally {
                // The finally block also runs on cancellation, so the flag cannot stay set.
                getting = false
            }
        }
    }
}
