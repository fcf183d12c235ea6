/*
 * Click action for a pop-up dialog. With exactly one active subscription, it launches the
 * subscriptions screen through the fragment's result launcher to update that subscription's
 * selection as Premier. Otherwise it closes the dialog and its activity.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.api.services.ActiveSP
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment.Companion.SubscriptionsFragData
import talmeno.ilokyou.util.GenericPopUpDialog

internal class SubscriptionSelectionAction(
    private val activeSp: List<ActiveSP>,
    private val fragment: SubscriptionsFragment,
    private val dialog: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {
        // Both zero and several entries take the else branch, so no choice between entries is made
        // here.
        if (activeSp.size == 1) {
            val sp = activeSp[0]
            fragment.actResult.launch(
                SubscriptionsActivity.updateSelection(
                    dialog.requireContext(),
                    SubscriptionsFragData(
                        Selection.Type.Premier, sp.id
                    )
                )
            )
        } else {
            dialog.dismissAllowingStateLoss()
            dialog.activity?.finish()
        }
    }
}
