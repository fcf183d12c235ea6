/*
 * Shows a green confirmation toast, dismisses the dialog, then refreshes the fragment's view from
 * membership status.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

class ReactivateSubscriptionSucceeded(
    private val fragment: ProArticleFragment,
    private val dialog: GenericPopUpDialog
): (() -> Unit) {
    override fun invoke() {
        PimpMyToast(fragment.requireContext())
            .greenTopToast("Votre abonnement a été réactivé")
        // Dismissal is permitted even after the host's state has been saved.
        dialog.dismissAllowingStateLoss()
        fragment.updateViewByMembershipStatus()
    }
}
