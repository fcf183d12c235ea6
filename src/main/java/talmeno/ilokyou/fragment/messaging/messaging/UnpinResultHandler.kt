/*
 * Handles each state of an unpin request. Errors show an error toast and loading is ignored.
 * Success clears the item's pinned flag locally, then shows a green confirmation toast.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast

class UnpinResultHandler(
    private val fragment: MessagingFragment,
    private val messagingItem: MessagingItem
) {

    suspend operator fun invoke(state: UiState<Boolean>) {
        when (state) {
            is UiState.Error -> PimpMyToast(fragment.requireContext()).error()
            is UiState.Loading -> {}
            is UiState.Success -> {
                // The flag changes on the same MessagingItem instance the caller passed in, so
                // anyone holding that object sees the change.
                messagingItem.isPinned = false
                PimpMyToast(fragment.requireContext()).greenTopToast(
                    "Cette conversation n’est plus épinglée."
                )
            }
        }
    }

}
