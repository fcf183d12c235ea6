/*
 * On success with a TinyOrder, logs an invoice-sent event to Firebase and AirShip, shows a green
 * confirmation toast, then replaces the current activity with a NavigatorActivity opened on that
 * order.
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

internal class InvoiceSendSuccess(private val fragment : ProOrderEditFragment) : ((Order.Companion.TinyOrder) -> Unit) {
    override fun invoke(order: Order.Companion.TinyOrder) {
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.InvoiceSent)
        AirShipTracker().event("invoice_sent")
        PimpMyToast(fragment.requireContext())
            .greenTopToast(
                "Votre facture a été émise."
            )
        // The activity is finished first so the edit screen does not stay behind the new one; the
        // safe call skips this when the fragment has no activity, though requireContext below
        // would then throw.
        fragment.activity?.finish()
        // The destination carries Invoiced status, the returned order, false and the Send
        // deep-link action.
        fragment.startActivity(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                ProOrderDestination(
                    OrderStatus.Invoiced,
                    order,
                    false,
                    OrderDeepLinkAction.Send
                )
            )
        )
    }
}
