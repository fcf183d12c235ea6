/*
 * Dismisses the dialog, allowing state loss so it works after state is saved, then finishes the
 * fragment's activity if attached.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorDismissFinish(
    private val dialog: GenericPopUpDialog,
    private val fragment: SubscriptionsFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        fragment.activity?.finish()
    }
}
