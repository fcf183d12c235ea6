/*
 * Wraps the fragment's showFrag call for one order as a no-argument action, such as a dialog
 * button action.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.entity.pro_tools.Order

internal class ShowOptionFragAction(
    private val fragment: ProOrdersFragment,
    private val tinyOrder: Order.Companion.TinyOrder
) : () -> Unit {

    override fun invoke() {
        fragment.showFrag(tinyOrder)
    }
}
