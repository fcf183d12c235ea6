/*
 * Routes a conversation item to the right appointment screen. When the actions carry an
 * appointment, fromMessaging turns it into an init model for this item. That model goes to the
 * show screen when its status is Accepted, and to the edit-or-accept screen otherwise. With no
 * appointment, a creation model is built from the item instead. Each launch goes through the
 * activity-result launcher and only while the fragment is attached.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.messaging.rendez_vous.CreateRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.EditAcceptRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.ShowRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.RdvStatus

internal class OpenOrCreateRendezVous(
    private val fragment: MessagingFragment,
    private val message: MessagingItem?
) : (ChannelMessagingActions) -> Unit {
    override fun invoke(actions: ChannelMessagingActions) {
        // When an appointment exists, message must be non-null or !! throws. If fromMessaging
        // returns null, control falls through to the create branch.
        val rendezVousInitModel = actions.rendezVous?.fromMessaging(message!!)
        rendezVousInitModel?.let {
            if (it.status == RdvStatus.Accepted) {
                if (fragment.isAdded) {
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            ShowRendezVousFragment.Companion.Dest(it),
                        )
                    )
                }
            } else {
                if (fragment.isAdded) {
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            EditAcceptRendezVousFragment.Companion.Dest(it),
                        )
                    )
                }
            }
        } ?: run {
            // This path also needs a non-null message, and the model is built before the isAdded
            // check, even when nothing is launched.
            val createModel = InitRendezVousModel.fromChannel(message!!)
            if (fragment.isAdded) {
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        CreateRendezVousFragment.Companion.Dest(createModel),
                    )
                )
            }
        }
    }
}
