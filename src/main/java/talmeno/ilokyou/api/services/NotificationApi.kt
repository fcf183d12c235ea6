package talmeno.ilokyou.api.services

import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.messaging.message_center.MessageListNotifItem
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.tryMap

object NotificationApi {
    suspend fun getAllNotificationMessaging(): Flow<List<MessageListNotifItem>> = flow {
        val listReadOnly: List<String> =
            FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.ConfigAirship)
                .tryMap("excluded_notifications") { it.textValue() }

        var resultList = listOf<MessageListNotifItem>()
        try {
            MessageCenter.shared().inbox.fetchMessages()
            // Keep only messages addressed to the current user and not excluded by the remote config
            val allMessages = MessageCenter.shared().inbox.getMessages { f ->
                val identifier = (f.extras.getString("av_push_identifier"))
                val list = f.extras.getString("named_user")?.run { this.split(",") } ?: emptyList()
                val isvisable = list.any { it.toInt().isThisMe() } && !listReadOnly.contains(identifier)

                return@getMessages isvisable
            }
            resultList = allMessages.map { MessageListNotifItem.create(it) }.toMutableList()
        } catch (e: OutOfMemoryError) {
            Timber.e(e)
        }

        dataHolder().userObservableData.value.hasNotification = resultList.any { !it.m.isRead }
        dataHolder().userObservableData.notifyDataChanged()

        emit(resultList.distinct())
    }

    fun readNotification(item: MessageListNotifItem) {
        MessageCenter.shared().inbox.markMessagesRead(setOf(item.m.messageId))
    }
}
