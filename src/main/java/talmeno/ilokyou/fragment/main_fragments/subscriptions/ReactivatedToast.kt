/*
 * Handles a successful reactivation. It shows a green top toast with the confirmation text,
 * triggers cbVm.fetch(), runs onFinish, and finally dismisses the pop-up allowing state loss.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class ReactivatedToast(
    private val fragment: ManageSubsFragment,
    private val onFinish: () -> Unit,
    private val popUpDialog: GenericPopUpDialog
) : () -> Unit {

    override fun invoke() {
        PimpMyToast(fragment.requireContext())
            .greenTopToast("Votre abonnement a été réactivé")
        fragment.cbVm.fetch()
        onFinish.invoke()
        popUpDialog.dismissAllowingStateLoss()
    }
}
