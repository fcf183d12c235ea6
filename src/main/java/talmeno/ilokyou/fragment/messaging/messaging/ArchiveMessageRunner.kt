/*
 * Starts the archive request for one conversation and passes each state from the view model's flow
 * to an ArchiveResultHandler, which turns it into toasts and local flag changes.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem

class ArchiveMessageRunner(
    private val fragment: MessagingFragment,
    private val messagingItem: MessagingItem
) {

    suspend operator fun invoke() {
        // flowOn(Main) runs the upstream flow on the main thread, and collectLatest cancels a
        // still-running handler when a newer state arrives.
        fragment.viewModel.archiveMessage(messagingItem.id)
            .flowOn(Dispatchers.Main)
            .collectLatest { state ->
                ArchiveResultHandler(fragment, messagingItem).invoke(state)
            }
    }

}
