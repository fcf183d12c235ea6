/*
 * Handles a successful quote send. It logs the QuoteSent event to Firebase and a "quote_sent"
 * event through AirShipTracker, then shows a green confirmation toast. Finally it opens a new
 * NavigatorActivity on the order's detail with status Sent.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.pro_tools.Order.Companion.TinyOrder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

class OnBtnSendQuoteSent(private val fragment: ProOrderEditFragment) : (TinyOrder) -> Unit {
    override fun invoke(order: TinyOrder) {
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.QuoteSent)
        AirShipTracker().event("quote_sent")
        PimpMyToast(fragment.requireContext()).greenTopToast("Votre devis a \u00e9t\u00e9 envoy\u00e9 \u00e0 votre client et se trouve d\u00e9sormais au statut Envoy\u00e9")
        // The edit screen's activity is finished before the new one starts, so Back does not
        // return to it. If no activity is attached, this step is skipped.
        fragment.activity?.finish()
        fragment.startActivity(NavigatorActivity.newIntent(fragment.requireContext(), ProOrderDestination(OrderStatus.Sent, order)))
    }
}
