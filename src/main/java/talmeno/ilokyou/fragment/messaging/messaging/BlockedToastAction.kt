/*
 * Success callback for a block request: shows a green toast naming the now blocked user, then
 * refetches the conversation's base data and its message list, both keyed by the item's id.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast

internal class BlockedToastAction(
	private val fragment: MessagingFragment,
	private val messageModel: MessagingItem
) : () -> Unit {

	override fun invoke() {
		PimpMyToast(fragment.requireContext())
			.greenTopToast("${messageModel.user.displayName} est désormais bloqué. Vous ne pouvez plus échanger avec ce membre.")
		fragment.viewModel.fetchMessageBase(messageModel.id)
		fragment.viewModel.messagesListFetch(messageModel.id)
	}


}
