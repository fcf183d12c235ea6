/*
 * Handles the rendez-vous action result by refreshing the item, converting the returned
 * rendez-vous with the message and opening it in a NavigatorActivity through actRes. An accepted
 * one goes to the show screen; every other status goes to the edit-or-accept screen.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.messaging.rendez_vous.EditAcceptRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.ShowRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.RdvStatus

internal class RendezVousActionResult(
    private val fragment: MessagingFragment,
    private val item: MessagingComponentBaseItem,
    private val message: MessagingItem?
) : (ChannelMessagingActions) -> Unit {
    override fun invoke(actions: ChannelMessagingActions) {
        fragment.adapter.updateItemAt(item)
        // The safe call skips evaluating its argument, so message is only dereferenced when a
        // rendez-vous is present. A null message then throws NullPointerException. A null
        // rendezVous or a null conversion result opens nothing.
        actions.rendezVous?.fromMessaging(message!!)?.let {
            // For example, status Accepted opens ShowRendezVousFragment, and any other RdvStatus
            // opens EditAcceptRendezVousFragment.
            if (it.status == RdvStatus.Accepted) {
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ShowRendezVousFragment.Companion.Dest(it)
                    )
                )
            } else {
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        EditAcceptRendezVousFragment.Companion.Dest(it)
                    )
                )
            }
        }
    }
}
