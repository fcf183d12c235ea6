/*
 * Pins one conversation through the view model and reacts to each state its flow emits. As a
 * suspend operator it runs in the caller's coroutine, ending when the flow completes or that
 * coroutine is cancelled. Failure shows a toast with the state's error, and success logs a Pin
 * analytics event.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.MultiType
import talmeno.ilokyou.util.PimpMyToast

internal class PinMessageAction(private val fragment: MessagesCenterFragment, private val item: MessageListBase) {
    suspend operator fun invoke() {
        fragment.viewModel.pinMessage(item.id).flowOn(Dispatchers.Main).collectLatest {state ->
            when {
                state is UiState.Error -> PimpMyToast(fragment.requireContext()).error(state.error)
                state is UiState.Loading -> {}
                state is UiState.Success -> {
                    // The confirmation toast is skipped while the adapter is in pin mode, but the
                    // event below is still tracked.
                    if (fragment.adapterMessage.multiType != MultiType.Pin) {
                        PimpMyToast(fragment.requireContext()).greenTopToast(text = "Cette conversation est désormais épinglée.")
                    }
                    fragment.matomoTracker.trackEvent(
                        "Messaging",
                        "Pin",
                        "Channels"
                    )
                }
            }
        }
    }
}
