/*
 * Success callback for invoice creation that receives the new invoice id. It closes the
 * transaction sheet if that sheet is still added, records an AirShip event, closes the invoice
 * list sheet held in the shared Ref, then opens the invoice editor.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import kotlin.jvm.internal.Ref
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination

/**
 *  New Invoice Handler
 */
internal class NewInvoiceSuccessHandler(private val bottomsheet: MessagingTransactionBottomsheet, private val btsInvoice: Ref.ObjectRef<MessagingExistingOrdersBts?>) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        // The isAdded check skips dismissing a sheet that is already detached.
        if (bottomsheet.isAdded) bottomsheet.dismissAllowingStateLoss()
        AirShipTracker().event("invoice_created")
        btsInvoice.element?.dismissAllowingStateLoss()
        // Opens the editor for the created invoice id while the sheet still has a context.
        bottomsheet.context?.let { ctx -> bottomsheet.actRes?.launch(NavigatorActivity.newIntent(ctx, ProOrderEditDestination(id))) }
    }
}
