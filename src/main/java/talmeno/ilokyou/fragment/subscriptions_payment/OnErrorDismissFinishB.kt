/*
 * Dismisses the dialog even after state has been saved, then finishes the fragment's activity; the
 * finish is skipped when detached.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorDismissFinishB(
    private val dialog: GenericPopUpDialog,
    private val fragment: SubscriptionsFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        fragment.activity?.finish()
    }
}
