package talmeno.ilokyou.fragment.messaging.messages_center

internal suspend fun MessagesListViewModel.performArchiveMultiMessage() {
    // A failed archive call ends the loop, so later channels remain listed and selected.
    for (channelId in multiArchiveSelected.toList()) {
        messagingApi.archiveMessaging(channelId)
        multiArchiveSelected.remove(channelId)
        numberArchived++

        pinned.removeIf {
            it.id == channelId
        }

        messages.value.removeIf {
            it.id == channelId
        }
    }
}
