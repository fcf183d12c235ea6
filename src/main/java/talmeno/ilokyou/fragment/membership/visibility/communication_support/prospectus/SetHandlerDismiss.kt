/*
 * Callback that only dismisses its dialog, allowing state loss.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.util.GenericPopUpDialog

internal class SetHandlerDismiss(private val dialog: GenericPopUpDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
