/*
 * Success callback for issuing an invoice. It logs invoice_sent through FireBaseConfig and
 * AirShipTracker and shows a green toast confirming the invoice was issued. It then closes the
 * current activity and opens the order in Invoiced status with the send deep-link action.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class OnBtnSend10InvoicedHandler(private val fragment: ProOrderEditFragment) : (Order.Companion.TinyOrder) -> Unit {
    override fun invoke(order: Order.Companion.TinyOrder) {
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.InvoiceSent)
        AirShipTracker().event("invoice_sent")
        PimpMyToast(fragment.requireContext()).greenTopToast(
                "Votre facture a été émise.")
        fragment.activity?.finish()
        // The extra false and OrderDeepLinkAction.Send set this destination apart from the
        // sent-quote one, which passes only status and order.
        fragment.startActivity(NavigatorActivity.newIntent(fragment.requireContext(),
                ProOrderDestination(OrderStatus.Invoiced, order, false, OrderDeepLinkAction.Send)))
    }
}
