/*
 * Behaves exactly like UnblockedToastAction: a green toast naming the unblocked user, then a
 * refetch of the conversation base and its message list for the item's id.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast

internal class UnblockedToastAction2(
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
