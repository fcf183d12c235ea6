/*
 * Sends three messaging API requests in uiScope coroutines: createOrder, doNotContinuMessaging and
 * getMessagingAction. Each request has its own Boolean flag, so a repeat call returns at once
 * while that request is still running, but different requests can overlap. Results reach the
 * caller through callbacks, and fetch also keeps its result in messagingAction.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.entity.pro_tools.OrderStatus

@HiltViewModel
class ChannelTransactionViewModel @Inject constructor(
    private val api: MessagingApi
) : CoroutineViewModel() {

    /**
     * Holds the last fetched result; it is null until a fetch succeeds and stays unchanged when a
     * fetch fails.
     */
    var messagingAction: MutableLiveData<ChannelMessagingActions?> = MutableLiveData(null)
    // Guards against starting the same request again while one is still running
    private var fetching = false
    private var doNotContinueMessaging = false
    private var createOrder = false

    fun createOrder(messagingId: Long, orderStatus: OrderStatus, onError: (CallError) -> Unit, onSuccess: (Long) -> Unit) {
        // A second call made while an order request is pending is dropped silently, and neither
        // callback runs.
        if(createOrder) return
        createOrder = true
        uiScope.launch {
            try {
                val id = api.createOrder(messagingId, orderStatus)
                onSuccess(id)
            }catch (e: CallError) {
                Timber.e(e)
                onError(e)
            }
        }.invokeOnCompletion {
            createOrder = false
        }
    }

    fun doNotContinueMessage(messagingId: Long, onSuccess: (() -> Unit)? = null) {
        if(doNotContinueMessaging) return
        doNotContinueMessaging = true
        uiScope.launch {
            try {
                api.doNotContinuMessaging(messagingId)
                onSuccess?.invoke()
            }catch (e: CallError) {
                // Failures are only logged here; the caller gets no error callback.
                Timber.e(e)
            } finally {
                doNotContinueMessaging = false
            }
        }
    }

    fun fetch(channelId: Long, success: (ChannelMessagingActions) -> Unit, onError: ((CallError) -> Unit)? = null) {
        // -1 stands for no channel
        if(fetching || channelId == -1L) return
        fetching = true
        uiScope.launch {
            try {
                // Stores the result in messagingAction before calling success, so the callback
                // already sees the stored value.
                api.getMessagingAction(channelId).let { d ->
                    messagingAction.value = d
                    success(d)
                }
            }catch (e: CallError) {
                Timber.e(e)
                onError?.invoke(e)
            } finally {
                fetching = false
            }
        }
    }

}
