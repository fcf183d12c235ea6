/*
 * On successful reactivation, shows a green top toast, closes the dialog and asks the fragment to
 * update its view for the membership status.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class ReactivateSuccessAction(
    private val fragment: ProOrdersFragment,
    private val dialog: GenericPopUpDialog
) : () -> Unit {

    override fun invoke() {
        PimpMyToast(fragment.requireContext()).greenTopToast(
            "Votre abonnement a été réactivé"
        )
        dialog.dismissAllowingStateLoss()
        // This runs after the dismissal, so the view is updated once the dialog is closed.
        fragment.updateViewByMembershipStatus()
    }
}
