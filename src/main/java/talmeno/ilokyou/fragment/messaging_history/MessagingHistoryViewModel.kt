/*
 * Loads a channel's order history from MessagingApi into orderList, which the fragment observes.
 * fetch runs the call on uiScope, and a flag keeps requests from overlapping.
 */
package talmeno.ilokyou.fragment.messaging_history

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.pro_tools.LiteOrder

@HiltViewModel
class MessagingHistoryViewModel @Inject constructor(private val api: MessagingApi): CoroutineViewModel() {
    /**
     * Null means not loaded yet; a failed call leaves the previous value in place.
     */
    val orderList = MutableLiveData<List<LiteOrder>?>(null)

    private var fetching = false

    fun fetch(channelId: Long) {
        // A call made while another is running is dropped, not queued, even for a different
        // channelId.
        if (fetching) return
        fetching = true

        uiScope.launch {
            try {
                val result = api.getMessagingDfHistory(channelId)
                orderList.value = result
            } catch (e: CallError) {
                // Only CallError is caught and logged; orderList is not updated.
                Timber.e(e)
            } finally {
                // The flag is reset in finally, so a fetch can start again after a failed call.
                fetching = false
            }
        }
    }
}
