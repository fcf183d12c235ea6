/*
 * Success callback for an unblock request: shows a green toast naming the unblocked user, then
 * refetches the conversation's base data and its message list for the item's id.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast

internal class UnblockedToastAction(
	private val fragment: MessagingFragment,
	private val messageModel: MessagingItem
) : () -> Unit {

	override fun invoke() {
		PimpMyToast(fragment.requireContext())
			.greenTopToast("${messageModel.user.displayName} est débloqué. Vous pouvez à nouveau échanger avec ce membre.")
		fragment.viewModel.fetchMessageBase(messageModel.id)
		fragment.viewModel.messagesListFetch(messageModel.id)
	}


}
