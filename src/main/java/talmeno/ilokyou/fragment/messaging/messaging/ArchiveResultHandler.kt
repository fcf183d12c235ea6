/*
 * Reacts to the state of an archive request. An error shows an error toast and loading is ignored.
 * Success marks the conversation archived and unpinned, reloads it and tells the user.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast

class ArchiveResultHandler(
    private val fragment: MessagingFragment,
    private val messagingItem: MessagingItem
) {

    suspend operator fun invoke(state: UiState<Boolean>) {
        when (state) {
            is UiState.Error -> PimpMyToast(fragment.requireContext()).error()
            is UiState.Loading -> {}
            is UiState.Success -> {
                // Archiving also clears the pinned flag, so after success the local item is
                // archived and not pinned.
                messagingItem.isArchived = true
                messagingItem.isPinned = false
                fragment.viewModel.fetchMessageBase(messagingItem.id)
                PimpMyToast(fragment.requireContext()).greenTopToast(
                    "Cette conversation est désormais archivée. Tout nouvel échange réactivera la conversation"
                )
            }
        }
    }

}
