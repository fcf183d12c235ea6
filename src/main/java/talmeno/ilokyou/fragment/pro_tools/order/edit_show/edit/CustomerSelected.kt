/*
 * Forwards a chosen customer unchanged to the fragment's setUpCustomerView.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.Customer

internal class CustomerSelected(private val fragment: ProOrderEditFragment) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        fragment.setUpCustomerView(customer)
    }
}
