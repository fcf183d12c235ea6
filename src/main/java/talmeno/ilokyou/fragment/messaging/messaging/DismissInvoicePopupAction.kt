/*
 * Popup button callback whose only effect is to dismiss its dialog, allowing state loss.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.util.GenericPopUpDialog

/**
 * Dismiss Invoice Popup Action
 */
internal class DismissInvoicePopupAction(private val dialog: GenericPopUpDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
