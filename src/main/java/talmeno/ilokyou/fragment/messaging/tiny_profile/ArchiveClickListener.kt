/*
 * Handles a tap on the archive control. An archived item is unarchived at once. An unarchived item
 * first needs the user to confirm in a dialog, and the archive request runs only after the confirm
 * button hands off to ArchiveConfirmAction.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import talmeno.ilokyou.R
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.GenericPopUpDialog

class ArchiveClickListener(
    private val messagingItem: MessagingItem,
    private val fragment: TinyProfileFragment
) : (View) -> Unit {

    /**
     * The View argument is unused; only the item's flags choose the path.
     */
    override fun invoke(it: View) {
        if (messagingItem.isArchived) {
            // The view lifecycle scope cancels this coroutine when the fragment's view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.unarchiveMessage(messagingItem) }
        } else {
            GenericPopUpDialog().apply {
                title = "Archiver la discussion"
                // Pinned items get a longer text that warns archiving also detaches them.
                message = (if (messagingItem.isPinned)
                    "En archivant cette discussion épinglée, elle sera détachée et ne sera plus visible de la liste des discussions. Tout nouvel échange réactivera la discussion."
                else
                    "En archivant cette discussion, elle ne sera plus visible de la liste des discussions. Tout nouvel échange réactivera la discussion.")

                addTextViewButton("Annuler", null, ActResNoOpAction)
                addTextViewButton("Archiver", R.color.information, ArchiveConfirmAction(fragment, messagingItem))
            }.show(fragment.childFragmentManager)
        }
    }
}
