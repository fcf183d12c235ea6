/*
 * Un-archives one conversation by its id by collecting the view model's flow. An error shows an
 * error toast and loading is ignored. On success it logs a reactivation event and shows a green
 * confirmation toast.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.util.PimpMyToast

internal suspend fun MessagesCenterFragment.reactivateConversation(item: MessageListBase) {
    // Suspends the caller until the flow completes.
    viewModel.unArchiveMessage(item.id).flowOn(Dispatchers.Main).collectLatest { result ->
        when (result) {
            is UiState.Error -> PimpMyToast(requireContext()).error()
            is UiState.Loading -> Unit
            is UiState.Success -> {
                matomoTracker.trackEvent("Messaging", "Reactivate", "Channels")
                PimpMyToast(requireContext()).greenTopToast("La conversation a été réactivée.")
            }
        }
    }

}
