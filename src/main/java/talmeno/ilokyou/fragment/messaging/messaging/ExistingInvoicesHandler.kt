/*
 * Callback that offers invoicing for the current message. It refreshes the component item, then
 * either shows existing invoices in a bottom sheet or creates a new invoice at once. The invoice
 * list is read from the action view model's current state. A created invoice is opened in the
 * order editor, following the same steps as the quote flow in ComponentClickGate.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.view.AVProgressButton

class ExistingInvoicesHandler(
    private val fragment: MessagingFragment,
    private val item: MessagingComponentBaseItem,
    private val btnView: AVProgressButton,
) : (ChannelMessagingActions) -> Unit {
    override fun invoke(actions: ChannelMessagingActions) {
        // This is held outside newInvoice so that its success callback can dismiss a sheet
        // assigned below. With no sheet, the safe call skips the dismissal.
        var btsInvoice: MessagingExistingOrdersBts? = null

        // Creates a new invoice and opens it in the order editor
        fun newInvoice() {
            // On failure this shows the error as a toast and clears the button's loading state. On
            // success it logs invoice_created and launches the editor for the new order id.
            fragment.actionViewModel.createOrder(
                fragment.viewModel.messageModel.value?.id ?: -1L,
                OrderStatus.NewInvoice,
                { err: CallError ->
                    PimpMyToast(fragment.requireContext()).error(err)
                    btnView.setLoading(false)
                },
                { orderId: Long ->
                    AirShipTracker().event("invoice_created")
                    btsInvoice?.dismissAllowingStateLoss()
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            ProOrderEditDestination(orderId)
                        )
                    )
                }
            )
        }

        fragment.adapter
            .updateItemAt(item)

        if (!fragment.actionViewModel
                .messagingAction.value?.invoiceList.isNullOrEmpty()
        ) {
            val message = fragment.viewModel.messageModel.value
            // A null message leaves the sheet unbuilt, so this call neither shows a sheet nor
            // creates an invoice.
            if (message != null) {
                btsInvoice = MessagingExistingOrdersBts.create(
                    fragment.actionViewModel
                        .messagingAction.value?.invoiceList!!,
                    OrderType.Invoice,
                    message.user
                )
            }
            btsInvoice?.onNew = { newInvoice() }
            btsInvoice?.show(fragment.getParentFragmentManager(), null)
        } else {
            newInvoice()
        }
    }
}
