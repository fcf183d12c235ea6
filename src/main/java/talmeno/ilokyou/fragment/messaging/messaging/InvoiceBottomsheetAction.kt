/*
 * Positive-button callback for invoices. When the view model's action state lists existing
 * invoices, it shows a sheet of them; otherwise it starts a new invoice straight away. The sheet
 * is kept in the shared Ref, so newInvoice and later handlers can reach and dismiss it.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import kotlin.jvm.internal.Ref
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination

/**
 * Invoice Bottomsheet onPositive Action
 */
internal class InvoiceBottomsheetAction(private val bottomsheet: MessagingTransactionBottomsheet, private val btsInvoice: Ref.ObjectRef<MessagingExistingOrdersBts?>) : Function0<Unit> {
    override fun invoke() {
        // ifEmpty turns an empty list into null, so an empty invoice list takes the new-invoice
        // branch, the same as a missing one.
        val ids = bottomsheet.viewModel.messagingAction.value?.invoiceList?.ifEmpty { null }
        if (ids != null) {
            val m = bottomsheet.vmMessaging.messageModel.value
            if (m != null)
                btsInvoice.element = MessagingExistingOrdersBts.create(bottomsheet.viewModel.messagingAction.value?.invoiceList!!, OrderType.Invoice, m.user)
            // With no message model the sheet is not recreated, so these hooks attach to whatever
            // the Ref already holds.
            btsInvoice.element?.onNew = {
                newInvoice(bottomsheet, btsInvoice)
            }
            btsInvoice.element?.onItemClick = { order ->
                bottomsheet.actRes?.launch(NavigatorActivity.newIntent(bottomsheet.requireContext(), ProOrderDestination(order.orderStatus, order)))
            }
            btsInvoice.element?.show(bottomsheet.parentFragmentManager, null)
        } else {
            newInvoice(bottomsheet, btsInvoice)
        }
    }
}
