/*
 * Handles an order saved as a draft. It resets, finishes the host or runs onSuccess, then opens
 * the order screen in Draft status.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination

internal class Handle19Draft(private val handler: BaseOptionsBts) : Function1<Order, Unit> {

	override operator fun invoke(it: Order) {
// The optional reset callback runs first, before the host screen is finished or notified.
handler.reset?.invoke()

if (handler.fromOrder) {
   handler.activity?.finish()
} else {
   handler.onSuccess?.invoke()
}

// toTinyOrder converts the full Order into the TinyOrder that ProOrderDestination takes.
handler.startActivity(NavigatorActivity.newIntent(handler.requireContext(), ProOrderDestination(OrderStatus.Draft, it.toTinyOrder())))

}

}
