/*
 * Dismisses the given pop-up dialog, even after its state has been saved.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.util.GenericPopUpDialog

internal class DismissDialogAction(private val dialog: GenericPopUpDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
