/*
 * Loads a user's messaging channels through the messaging API on the view model's UI scope and
 * passes them to the caller's callbacks. Calls made while a load is still running are ignored.
 */
package talmeno.ilokyou.fragment.messaging.check_messages

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem

@HiltViewModel
class CheckMessagesForAskVM @Inject constructor(
    private val messagingApi: MessagingApi
) : CoroutineViewModel() {

    /**
     * Set before the coroutine starts and cleared in finally. A second fetch made while a call is
     * pending returns at once, and neither of its callbacks runs.
     */
    private var fetching = false

    fun fetch(
        userId: Long,
        onSuccess: (list: List<MessageListUserItem>) -> Unit,
        onError: () -> Unit
    ) {
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val result = messagingApi
                    .searchUserChannels(userId)
                onSuccess(result)
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                fetching = false
            }
        }
    }

}
