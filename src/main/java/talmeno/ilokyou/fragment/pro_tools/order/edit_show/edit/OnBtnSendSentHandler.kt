/*
 * Success callback for sending a quote. It logs quote_sent through FireBaseConfig and
 * AirShipTracker and shows a green toast saying the quote went to the customer and is now in Sent
 * status. It then closes the current activity and opens the order in Sent status.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils

internal class OnBtnSendSentHandler(private val fragment: ProOrderEditFragment) : (Order.Companion.TinyOrder) -> Unit {
    override fun invoke(order: Order.Companion.TinyOrder) {
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.QuoteSent)
        AirShipTracker().event("quote_sent")
        PimpMyToast(fragment.requireContext()).greenTopToast(
                "Votre devis a été envoyé à votre client et se " +
                        "trouve désormais au statut Envoyé")
        fragment.activity?.finish()
        fragment.startActivity(NavigatorActivity.newIntent(fragment.requireContext(),
                ProOrderDestination(OrderStatus.Sent, order)))
        // After navigation starts, this fragment's send button is re-enabled and its progress bar
        // hidden.
        ViewUtils.enableContent(fragment.bind.btnSend, true)
        ViewUtils.ensureGone(fragment.bind.pgbValid)
    }
}
