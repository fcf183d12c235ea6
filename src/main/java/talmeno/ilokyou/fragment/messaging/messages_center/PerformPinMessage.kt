/*
 * Pins a channel on the server, then adds its list item to the pinned list, keeping pinned items
 * ordered newest update first.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem

internal suspend fun MessagesListViewModel.performPinMessage(
    channelId: Long,
) {
    messagingApi.pineMessaging(channelId)

    // Add the message to the pinned list
    messages.value
        .firstOrNull { it.id == channelId }
        ?.let { item ->
            if (item is MessageListUserItem) {
                item.isPinned = true

                // Close the swipe options
                item.swipeStatus = MessageListUserItem.SwipeStatus.None
            }

            // Items that are not user items are added too, but their pin and swipe state stay
            // unchanged.
            pinned.add(item)
        }

    pinned.run {
        if (size > 1) {
            // Non-user items count as 0, so they sort last.
            sortByDescending {
                (it as? MessageListUserItem)?.updateAt ?: 0L
            }
        }
    }

    messages.notifyDataChanged()
}
