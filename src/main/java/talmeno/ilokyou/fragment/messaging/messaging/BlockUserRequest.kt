/*
 * Runs when a block is confirmed: logs the popup confirmation to the tracker, then sends the block
 * request for the item's user; on success BlockedToastAction confirms it and reloads the
 * conversation.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem

internal class BlockUserRequest(
	private val fragment: MessagingFragment,
	private val messageModel: MessagingItem
) : () -> Unit {

	override fun invoke() {
		fragment.matomoTracker.trackEvent(
			"Popup",
			"Block",
			"Confirm"
		)
		// unblock = false blocks; the unblock requests pass true.
		fragment.viewModel.blockUnblockUserFetch(
			userId = messageModel.user.id,
			unblock = false,
			onSuccess = BlockedToastAction(fragment, messageModel)
		)
	}


}
