/*
 * Sends a rendez-vous tap to one of three screens, all launched through the bottom sheet's
 * launcher. An existing Accepted rendez-vous opens the show screen. Any other existing one opens
 * the edit/accept screen. When none exists, a create screen opens, seeded from the channel model.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.messaging.rendez_vous.CreateRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.EditAcceptRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.ShowRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.RdvStatus

internal class RendezVousAction(private val bottomsheet: MessagingTransactionBottomsheet) : () -> Unit {
    override fun invoke() {
        // Nothing happens unless both the message model and the action value are loaded.
        val messagingItem = bottomsheet.vmMessaging.messageModel.value
        messagingItem?.let { model ->
            val value = bottomsheet.viewModel.messagingAction.value
            if (value != null) {
                // rdv is null when the action value has no rendezVous, which leads straight to
                // creation.
                val rdv = value.rendezVous?.fromMessaging(model)
                // launched holds the result of the safe launch call: Unit when a launch ran, null
                // when rdv or actRes is null.
                val launched = if (rdv != null) {
                    // Only the Accepted status goes to the show screen. Every other status goes to
                    // edit/accept.
                    if (rdv.status == RdvStatus.Accepted) {
                        bottomsheet.actRes?.launch(
                            NavigatorActivity.newIntent(
                                bottomsheet.requireContext(),
                                ShowRendezVousFragment.Companion.Dest(rdv)
                            )
                        )
                    } else {
                        bottomsheet.actRes?.launch(
                            NavigatorActivity.newIntent(
                                bottomsheet.requireContext(),
                                EditAcceptRendezVousFragment.Companion.Dest(rdv)
                            )
                        )
                    }
                } else null
                // Falls back to creating a new rendez-vous when no existing one was opened
                if (launched == null) {
                    // A null actRes also leaves launched null, so this branch runs in that case
                    // too. Its own launch is skipped for the same reason, so nothing opens at all.
                    InitRendezVousModel.fromChannel(model).let {
                        bottomsheet.actRes?.launch(
                            NavigatorActivity.newIntent(
                                bottomsheet.requireContext(),
                                CreateRendezVousFragment.Companion.Dest(it)
                            )
                        )
                    }
                }
            }
        }
    }
}
