/*
 * Archives one conversation when called as a no-argument function, collecting the view model's
 * archive flow in a coroutine it starts itself. Each emitted state becomes UI feedback: a generic
 * error toast on failure, nothing while loading, and on success an analytics event followed by a
 * green confirmation toast.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.util.PimpMyToast

internal class ArchiveMessageClick(private val fragment: MessagesCenterFragment, private val item: MessageListBase) :
    () -> Unit {
    override fun invoke() {
        // The view lifecycle scope cancels this collection when the fragment's view is destroyed,
        // so later states no longer reach requireContext.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.archiveMessage(item.id).flowOn(Dispatchers.Main).collectLatest { state ->
                when {
                    state is UiState.Error -> PimpMyToast(fragment.requireContext()).error()
                    state is UiState.Loading -> {

                    }
                    state is UiState.Success -> {
                        fragment.matomoTracker.trackEvent(
                            "Messaging",
                            "Archive",
                            "Channels"
                        )
                        PimpMyToast(fragment.requireContext()).greenTopToast(
                            text = "Cette conversation est désormais archivée. Tout nouvel échange la réactivera."
                        )
                    }
                }
            }
        }
    }
}
