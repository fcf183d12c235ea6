/*
 * Opens the screen for a tapped order, launched through the bottom sheet's activity launcher.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination

internal class ItemClickAction(private val bottomsheet: MessagingTransactionBottomsheet) :
    (Order.Companion.TinyOrder) -> Unit {
    override fun invoke(order: Order.Companion.TinyOrder) {
        // The destination gets the order's status as well as the order itself. With a null actRes
        // nothing opens.
        bottomsheet.actRes?.launch(
            NavigatorActivity.newIntent(
                bottomsheet.requireContext(),
                ProOrderDestination(order.orderStatus, order)
            )
        )
    }
}
