/*
 * On success, shows a green top toast saying the quote is now a draft. It then ends the flow by
 * finishing the host activity or by running onSuccess, according to fromOrder. Last, it opens the
 * navigator screen on the received order with Draft status.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class BaseOptionsBtsHandleAction5Step2Success(
    private val bts: BaseOptionsBts
) : (Order.Companion.TinyOrder) -> Unit {

    override fun invoke(tinyOrder: Order.Companion.TinyOrder) {

        PimpMyToast(bts.requireContext()).greenTopToast(
            "Votre devis est passé au statut Brouillon"
        )

        if (bts.fromOrder) {

            bts.activity?.finish()
        } else {

            bts.onSuccess?.invoke()
        }

        // The order already arrives as a TinyOrder, so unlike the update handler it needs no
        // toTinyOrder() conversion.
        bts.startActivity(
            NavigatorActivity.newIntent(
                bts.requireContext(),
                ProOrderDestination(
                    orderStatus = OrderStatus.Draft,
                    order = tinyOrder
                )
            )
        )
    }
}
