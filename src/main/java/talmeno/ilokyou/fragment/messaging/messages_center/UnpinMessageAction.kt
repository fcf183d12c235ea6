/*
 * Unpins one conversation the same way as the pin action, suspending in the caller's coroutine
 * while it collects the view model's unpin flow. An error shows a generic toast without the
 * state's message, loading is ignored, and success tracks an Unpin event.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.MultiType
import talmeno.ilokyou.util.PimpMyToast

internal class UnpinMessageAction(private val fragment: MessagesCenterFragment, private val item: MessageListBase) {
    suspend operator fun invoke() {
        fragment.viewModel.unPinMessage(item.id).flowOn(Dispatchers.Main).collectLatest { state ->
            when {
                state is UiState.Error -> PimpMyToast(fragment.requireContext()).error()
                state is UiState.Loading -> {
                }
                state is UiState.Success -> {
                    // In pin mode no toast is shown, though the event is still tracked.
                    if (fragment.adapterMessage.multiType != MultiType.Pin) {
                        PimpMyToast(fragment.requireContext()).greenTopToast(text = "Cette conversation n’est plus épinglée.")
                    }
                    fragment.matomoTracker.trackEvent("Messaging", "Unpin", "Channels")
                }
            }
        }
    }
}
