/*
 * Success callback for sending a quote. It logs the send to Firebase and AirShipTracker and
 * confirms with a green toast. It then finishes the current activity and opens NavigatorActivity
 * on a ProOrderDestination that carries the order with status Sent.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.util.PimpMyToast

internal class ProOrderShowFragmentOnBtnSend8_2_2(val f: ProOrderShowFragment) :
  (Order.Companion.TinyOrder) -> Unit {
  override fun invoke(order: Order.Companion.TinyOrder) {
    FireBaseConfig.logFireBaseEvent(FireBaseEvents.QuoteSent)
    AirShipTracker().event("quote_sent")
    PimpMyToast(f.requireContext()).greenTopToast("Votre devis a été envoyé à votre client et se trouve désormais au statut Envoyé")
    // activity is null-safe, so a detached fragment skips finish; requireContext below would still
    // throw in that case.
    f.activity?.finish()
    f.startActivity(
      NavigatorActivity.newIntent(
        f.requireContext(),
        ProOrderDestination(OrderStatus.Sent, order)))
  }
}
