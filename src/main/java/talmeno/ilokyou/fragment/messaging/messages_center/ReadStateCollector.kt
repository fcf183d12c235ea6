package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.util.PimpMyToast

internal class ReadStateCollector(private val fragment: MessagesCenterFragment, private val item: MessageListBase) {
        suspend operator fun invoke(state: UiState<Boolean>) {
        when {
            state is UiState.Error -> PimpMyToast(fragment.requireContext()).error()
            state is UiState.Loading ->  {}
            state is UiState.Success -> {
                // The cast throws if item is another MessageListBase subtype. The label follows
                // the current unreaded flag: true gives "Mark as read", false gives "Mark as
                // unread".
                val action = if ((item as MessageListUserItem).unreaded) "Mark as read" else "Mark as unread"
                fragment.matomoTracker.trackEvent(
                    "Messaging",
                    action,
                    "Channels"
                )
            }
        }
    }
}
