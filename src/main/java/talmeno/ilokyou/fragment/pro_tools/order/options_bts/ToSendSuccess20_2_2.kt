/*
 * Success callback for an Order result: it runs the reset hook, then closes or notifies, then
 * opens ProOrderDestination with status ToSend for the order's tiny form.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination

internal class ToSendSuccess20_2_2(
    private val bts: BaseOptionsBts
) : ((Order) -> Unit) {
    override fun invoke(it: Order) {
        bts.reset?.invoke()
        // fromOrder chooses between finish and onSuccess, never both. Null hooks or a null
        // activity are skipped, and the navigation still runs.
        if (bts.fromOrder) {
            bts.activity?.finish()
        } else {
            bts.onSuccess?.invoke()
        }
        bts.startActivity(
            NavigatorActivity.newIntent(
                bts.requireContext(),
                ProOrderDestination(
                    OrderStatus.ToSend,
                    it.toTinyOrder()
                )
            )
        )
    }
}
