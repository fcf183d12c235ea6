package talmeno.ilokyou.fragment.messaging.messages_center

internal class DeleteAllNotificationsAction(private val fragment: MessagesCenterFragment) :  (() -> Unit) {
    override fun invoke() {
        fragment.matomoTracker.trackEvent("Messaging", "Notifications", "Delete all")
        // Deletes each entry's m first, then replaces the list with an empty one.
        fragment.viewModel.notifications.value.forEach { it.m.delete() }
        fragment.viewModel.notifications.value = mutableListOf()
    }

}
