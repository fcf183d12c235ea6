/*
 * Unpins a discussion by collecting the view model's unpin flow. An error shows a toast and
 * loading is ignored. Success clears the item's pinned flag, logs a tracking event and switches
 * the pin label back to its pin text and icon.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.setStartDrawable

suspend fun unpinMessage(fragment: TinyProfileFragment, messagingItem: MessagingItem) {
    fragment.viewModel.unPinMessage(messagingItem.id).flowOn(Dispatchers.Main).collectLatest {
        when (it) {
            is UiState.Error -> PimpMyToast(fragment.requireContext()).error()
            UiState.Loading -> { /* Ignore */ }
            is UiState.Success -> {
                messagingItem.isPinned = false

                fragment.matomoTracker.trackEvent("Messaging", "Unpin", "Recipient profile")

                fragment.bind.tvPin.setStartDrawable(R.drawable.ic_thumbtack_dp16_regular)
                fragment.bind.tvPin.text = "Épingler la discussion"
                PimpMyToast(fragment.requireContext()).greenTopToast("Cette discussion n’est plus épinglée.")
            }
        }
    }
}
