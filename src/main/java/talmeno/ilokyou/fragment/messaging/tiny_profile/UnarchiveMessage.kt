/*
 * Sends an unarchive request and applies each state it emits to the tiny profile screen. This
 * undoes the views that archiveState changes: the pin control is enabled again and the archive
 * control returns to its archive form. It also logs the event and shows a toast. Error shows an
 * error toast, and loading changes nothing.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.setStartDrawable

/**
 * A suspend function, so it must be called from a coroutine and returns only when the state flow
 * completes.
 */
internal suspend fun TinyProfileFragment.unarchiveMessage(
    messagingItem: MessagingItem
) {
    viewModel.unArchiveMessage(messagingItem.id)
        .flowOn(Dispatchers.Main)
        .collectLatest {
            when (it) {
                is UiState.Error -> {
                    PimpMyToast(requireContext()).error()
                }

                UiState.Loading -> {

                }

                is UiState.Success -> {
                    // The pin flag is left as it is; archiving had already set it to false.
                    messagingItem.isArchived = false
                    bind.tvPin.enableContent(true)
                    bind.tvArchive.setStartDrawable(R.drawable.ic_inbox_in_dp16_regular)
                    bind.tvArchive.text = "Archiver la discussion"
                    matomoTracker.trackEvent("Messaging", "Reactivate", "Recipient profile")
                    PimpMyToast(requireContext()).greenTopToast("La discussion a été réactivée.")
                }
            }
        }
}
