package talmeno.ilokyou.fragment.messaging.messages_center

internal suspend fun MessagesListViewModel.performArchiveMultiMessage() {
    // A failed archive call ends the loop, so later channels remain listed.
    for (channelId in multiArchiveSelected) {
        messagingApi.archiveMessaging(channelId)

        pinned.removeIf {
            it.id == channelId
        }

        messages.value.removeIf {
            it.id == channelId
        }
    }
}
