/*
 * Pins a discussion from the tiny profile. A local check against the cached pinned count runs
 * first. Then the view model's pin flow is collected, and each state drives a toast or the pin
 * label. On success the label switches to the unpin text and icon, mirroring unpinMessage.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.setStartDrawable

suspend fun pinMessage(fragment: TinyProfileFragment, messagingItem: MessagingItem) {
    // If no model value is loaded yet, the count falls back to 0, so this check passes.
    val pinnedMessageCount = fragment.viewModel.messageModel.value?.pinnedCount ?: 0

    // Example: a pinnedCount of 10 shows the limit toast and returns before any request is sent,
    // while 9 goes on.
    if (pinnedMessageCount >= 10) {
        PimpMyToast(fragment.requireContext()).orangeTopToast("Vous ne pouvez pas épingler plus de 10 discussions.")
        return
    }

    fragment.viewModel.pinMessage(messagingItem.id).flowOn(Dispatchers.Main).collectLatest {
        when (it) {
            is UiState.Error -> {
                // A RESOURCE_NOT_CREATED code is shown as the same limit message; other errors go
                // to the error toast with their details.
                if (it.error.apiError?.code == ApiErrors.RESOURCE_NOT_CREATED.code)
                    PimpMyToast(fragment.requireContext()).orangeTopToast("Vous ne pouvez pas épingler plus de 10 discussions.")
                else
                    PimpMyToast(fragment.requireContext()).error(it.error)
            }
            UiState.Loading -> { /* Ignore */ }
            is UiState.Success -> {
                messagingItem.isPinned = true

                fragment.matomoTracker.trackEvent("Messaging", "Pin", "Recipient profile")

                fragment.bind.tvPin.setStartDrawable(R.drawable.ic_thumbstack_slash_dp16_regular)
                fragment.bind.tvPin.text = "Détacher la discussion"
                PimpMyToast(fragment.requireContext()).greenTopToast("Cette discussion est désormais épinglée.")
            }
        }
    }
}
