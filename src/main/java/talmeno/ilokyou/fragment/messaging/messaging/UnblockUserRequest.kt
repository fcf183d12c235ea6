/*
 * Sends the unblock request for the item's user, with no tracker event, unlike BlockUserRequest;
 * on success UnblockedToastAction confirms it and refetches the conversation.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem

internal class UnblockUserRequest(
	private val fragment: MessagingFragment,
	private val messageModel: MessagingItem
) : () -> Unit {

	override fun invoke() {
		// unblock = true unblocks; BlockUserRequest passes false to block.
		fragment.viewModel.blockUnblockUserFetch(
			userId = messageModel.user.id,
			unblock = true,
			onSuccess = UnblockedToastAction(fragment, messageModel)
		)
	}


}
