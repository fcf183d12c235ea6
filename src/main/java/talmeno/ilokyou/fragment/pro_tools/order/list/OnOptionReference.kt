/*
 * Forwards each call with an order to the fragment's onOption method.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.entity.pro_tools.Order

class OnOptionReference(
    private val fragment: ProOrdersFragment
) : (Order.Companion.TinyOrder) -> Unit {

    override fun invoke(it: Order.Companion.TinyOrder) = fragment.onOption(it)
}
