/*
 * Handles a successful order update. It first runs the sheet's optional reset callback. It then
 * either finishes the host activity or runs onSuccess, depending on fromOrder.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination

internal class BaseOptionsBtsHandleAction21Step5Success(
    private val bts: BaseOptionsBts
) : (Order) -> Unit {

    override fun invoke(updatedOrder: Order) {

        bts.reset?.invoke()

        if (bts.fromOrder) {

            bts.activity?.finish()
        } else {

            bts.onSuccess?.invoke()
        }

        // The draft screen opens on both branches, built from the updated order shrunk to a
        // TinyOrder, and it opens after finish() was requested.
        bts.startActivity(
            NavigatorActivity.newIntent(
                bts.requireContext(),
                ProOrderDestination(
                    orderStatus = OrderStatus.Draft,
                    order = updatedOrder.toTinyOrder()
                )
            )
        )
    }
}
