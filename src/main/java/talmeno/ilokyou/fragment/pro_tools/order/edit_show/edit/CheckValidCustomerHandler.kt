/*
 * Callback that forwards a received customer to the fragment's setUpCustomerView and does nothing
 * else.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.Customer

internal class CheckValidCustomerHandler(private val fragment: ProOrderEditFragment) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        fragment.setUpCustomerView(customer)
    }
}
