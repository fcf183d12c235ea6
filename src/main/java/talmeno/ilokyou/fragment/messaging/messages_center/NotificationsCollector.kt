/*
 * Takes each notification list emitted by a flow, stores a mutable copy in the view model, then
 * marks the first fetch done.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import kotlinx.coroutines.flow.FlowCollector
import talmeno.ilokyou.entity.messaging.message_center.MessageListNotifItem

internal class NotificationsCollector<T>(private val model: MessagesListViewModel) :
    FlowCollector<List<MessageListNotifItem>> {

    override suspend fun emit(value: List<MessageListNotifItem>) {
        model.notifications.value = value.toMutableList()
        // The flag is changed inside the held value, then announced by the next call.
        model.firstFetch.value.first = true
        model.firstFetch.notifyDataChanged()
    }
}
