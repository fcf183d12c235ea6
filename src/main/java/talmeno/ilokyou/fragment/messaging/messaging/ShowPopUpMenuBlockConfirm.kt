/*
 * Runs when blocking is confirmed in the pop-up: it records a tracking event, then asks the view
 * model to block the message's user.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem

internal class ShowPopUpMenuBlockConfirm(
    private val fragment: MessagingFragment,
    private val messageModel: MessagingItem,
) : () -> Unit {
    override fun invoke(): Unit =
        with(fragment) {
            // Sent before the request, so the event is recorded whatever the request's outcome.
            matomoTracker.trackEvent("Popup", "Block", "Confirm")
            // Block
            viewModel.blockUnblockUserFetch(
                messageModel.user.id, false,
                BlockedToastAction2(fragment, messageModel)
            )
        }
}
