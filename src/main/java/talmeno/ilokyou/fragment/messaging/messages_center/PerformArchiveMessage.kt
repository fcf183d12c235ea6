/*
 * Archives one channel on the server, then drops it from the pinned and message lists, returning
 * whether a message was removed.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

internal suspend fun MessagesListViewModel.performArchiveMessage(
    channelId: Long,
) : Boolean {
    messagingApi.archiveMessaging(channelId)

    pinned.removeIf {
        it.id == channelId
    }

    return messages.value.removeIf {
        it.id == channelId
    }
}
