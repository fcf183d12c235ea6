/*
 * Runs once archiving is confirmed: it collects the view model's archive flow and passes each
 * state, with the item, to the fragment's archiveState.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem

class ArchiveConfirmAction(
    private val fragment: TinyProfileFragment,
    private val messagingItem: MessagingItem
) : () -> Unit {

    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // flowOn moves only the upstream flow to the main dispatcher, and collectLatest
            // cancels handling of an older state when a newer one arrives.
            fragment.viewModel.archiveMessage(messagingItem.id).flowOn(Dispatchers.Main).collectLatest {
                fragment.archiveState(messagingItem, it)
            }
        }
    }
}
