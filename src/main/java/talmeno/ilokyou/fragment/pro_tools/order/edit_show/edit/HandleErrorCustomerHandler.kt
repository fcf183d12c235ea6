/*
 * Callback that hands a received customer to the fragment's setUpCustomerView; it keeps no state
 * of its own.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.Customer

internal class HandleErrorCustomerHandler(
        private val fragment: ProOrderEditFragment
) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        fragment.setUpCustomerView(customer)
    }
}
