package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem

internal class UnblockUserRequest2(
	private val fragment: MessagingFragment,
	private val messageModel: MessagingItem
) : () -> Unit {

	override fun invoke() {
		// Same request as UnblockUserRequest, with UnblockedToastAction2 as the emitter; unblock =
		// true unblocks.
		fragment.viewModel.blockUnblockUserFetch(
			userId = messageModel.user.id,
			unblock = true,
			onSuccess = UnblockedToastAction2(fragment, messageModel)
		)
	}


}
