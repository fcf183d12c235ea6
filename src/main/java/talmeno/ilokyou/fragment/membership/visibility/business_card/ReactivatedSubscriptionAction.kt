/*
 * After the subscription is reactivated, shows a green confirmation toast, dismisses the popup,
 * shows the progress bar, then reloads data and membership-dependent views.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureVisible

internal class ReactivatedSubscriptionAction(
    private val fragment: BusinessCardEditionFragment,
    private val dialog: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.requireContext())
            .greenTopToast("Votre abonnement a été réactivé")
        // dismissAllowingStateLoss does not throw if the dialog's state has already been saved.
        dialog.dismissAllowingStateLoss()
        fragment.bind.pgbLoad.ensureVisible()
        fragment.refreshPics = true
        fragment.viewModel.fetch(fragment.isProspect)
        fragment.updateViewByMembershipStatus()
    }
}
