/*
 * Adapts the fragment's onArchive method into a function value that takes an order and an Int.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.entity.pro_tools.Order

class OnArchiveReference(
    private val fragment: ProOrdersFragment
) : (Order.Companion.TinyOrder, Int) -> Unit {

    override fun invoke(p1: Order.Companion.TinyOrder, p2: Int) = fragment.onArchive(p1, p2)
}
