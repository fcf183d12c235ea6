/*
 * Success callback for an issued invoice. It records the event through FireBaseConfig and
 * AirShipTracker, shows a green confirmation toast, then closes or notifies. Last, it opens the
 * order as Invoiced with the Send deep-link action.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class InvoiceSentSuccess2_2_2(
    private val bts: BaseOptionsBts
) : ((Order.Companion.TinyOrder) -> Unit) {
    override fun invoke(it: Order.Companion.TinyOrder) {
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.InvoiceSent)
        AirShipTracker().event("invoice_sent")
        PimpMyToast(bts.requireContext()).greenTopToast("Votre facture a été émise.")
        // Unlike the Order callbacks, no reset hook runs here. The input is already a TinyOrder,
        // so it is passed on without conversion.
        if (bts.fromOrder) {
            bts.activity?.finish()
        } else {
            bts.onSuccess?.invoke()
        }
        bts.startActivity(
            NavigatorActivity.newIntent(
                bts.requireContext(),
                ProOrderDestination(
                    OrderStatus.Invoiced,
                    it,
                    false,
                    OrderDeepLinkAction.Send
                )
            )
        )
    }
}
