/*
 * Closes the dialog with dismissAllowingStateLoss and then finishes the host activity, which is
 * skipped if the fragment has no activity.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorDismissFinishC(
    private val dialog: GenericPopUpDialog,
    private val fragment: SubscriptionsFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        fragment.activity?.finish()
    }
}
