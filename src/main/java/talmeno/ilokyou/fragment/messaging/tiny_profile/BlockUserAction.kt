/*
 * Callback run when the user confirms the block popup. It logs the confirmation, then asks the
 * view model to block the recipient's user id. Its callback shows a toast and reloads the
 * conversation base and message list.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast

internal class BlockUserAction(
    private val fragment: TinyProfileFragment,
    private val userDetail: MessagingItem
) : () -> Unit {

    override fun invoke() {
        fragment.matomoTracker.trackEvent(
            "Popup", "Block", "Confirm"
        )
        fragment.viewModel.blockUnblockUserFetch(
            userDetail.user.id, false
        ) {
            PimpMyToast(fragment.requireContext())
                .greenTopToast("${userDetail.user.displayName} est désormais bloqué. Vous ne pouvez plus échanger avec ce membre.")
            fragment.viewModel.fetchMessageBase(userDetail.id)
            fragment.viewModel.messagesListFetch(userDetail.id)
        }
    }
}
