/*
 * Handles a completed unblock: it shows a green top toast naming the user, reloads the
 * conversation's base data and message list, and then closes the dialog.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.R
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class UnblockUserConfirmed(
    private val fragment: MessagingFragment,
    private val userDetail: MessagingItem,
    private val dialog: GenericPopUpDialog,
) : () -> Unit {
    override fun invoke() =
        with(fragment) {
            // The string resource is formatted with the user's display name.
            PimpMyToast(requireContext()).greenTopToast(
                getString(
                    R.string.messages_channel_user_unblocked_send_message,
                    userDetail.user.displayName
                )
            )
            // Both fetches use the conversation item's id, not the user id used when blocking.
            viewModel.fetchMessageBase(userDetail.id)
            viewModel.messagesListFetch(userDetail.id)
            // dismissAllowingStateLoss closes the dialog even after the fragment's state is saved,
            // where plain dismiss would throw.
            dialog.dismissAllowingStateLoss()
        }
}
