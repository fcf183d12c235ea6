/*
 * Handles a quote that was sent successfully. It records the sending with both analytics trackers,
 * shows a green toast, then finishes the host or runs onSuccess, and opens the order screen in
 * Sent status.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class Handle13Sent(private val handler: BaseOptionsBts) : Function1<Order.Companion.TinyOrder, Unit> {

	override operator fun invoke(it: Order.Companion.TinyOrder) {
// Both analytics events fire before any UI work, so they are logged even if the screen then
// closes.
FireBaseConfig.logFireBaseEvent(FireBaseEvents.QuoteSent)
AirShipTracker().event("quote_sent")
PimpMyToast(handler.requireContext()).greenTopToast("Votre devis a été envoyé à votre client et se trouve désormais au statut Envoyé")
if (handler.fromOrder) {
   handler.activity?.finish()
} else {
   handler.onSuccess?.invoke()
}

// Opens the returned order with Sent status, the state the toast announces to the user.
handler.startActivity(NavigatorActivity.newIntent(handler.requireContext(), ProOrderDestination(OrderStatus.Sent, it)))

}

}
