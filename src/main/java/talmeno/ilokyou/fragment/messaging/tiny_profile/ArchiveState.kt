/*
 * Applies the result of an archive request to the tiny profile screen. An error shows an error
 * toast, and loading leaves the views unchanged. Success marks the item archived and unpinned,
 * resets and disables the pin control, and switches the archive control to its reactivate form. It
 * then logs the event, reloads the conversation base and shows a confirmation toast.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.setStartDrawable

internal fun TinyProfileFragment.archiveState(
    messagingItem: MessagingItem,
    it: UiState<Boolean>
) {
    when (it) {
        is UiState.Error -> {
            PimpMyToast(requireContext()).error()
        }

        UiState.Loading -> {

        }

        is UiState.Success -> {
            messagingItem.isArchived = true
            // Archiving also clears the pin, so the pin label goes back to its "pin" wording
            // rather than "unpin".
            messagingItem.isPinned = false
            bind.tvPin.setStartDrawable(R.drawable.ic_thumbtack_dp16_regular)
            bind.tvPin.text = "Épingler la discussion"
            // The pin control stays disabled while the discussion is archived; unarchiveMessage
            // enables it again.
            bind.tvPin.enableContent(false)
            matomoTracker.trackEvent("Messaging", "Archive", "Recipient profile")
            bind.tvArchive.setStartDrawable(R.drawable.ic_inbox_out_dp16_regular)
            bind.tvArchive.text = "Réactiver la discussion"
            // The in-memory item was already updated above, and this also reloads the conversation
            // data.
            viewModel.fetchMessageBase(messagingItem.id)
            PimpMyToast(requireContext()).greenTopToast(
                "Cette discussion est désormais archivée. " +
                        "Tout nouvel échange réactivera la discussion"
            )
        }
    }
}
