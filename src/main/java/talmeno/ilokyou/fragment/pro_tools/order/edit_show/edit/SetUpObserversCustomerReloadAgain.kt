/*
 * Hides the customer loader, then redraws the customer section from the view model's current
 * order. If there is no order, null is passed.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.util.extensions.ensureGone

class SetUpObserversCustomerReloadAgain(private val fragment: ProOrderEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.bind.pgbCustomerLoader.ensureGone()
        fragment.setUpCustomerView(fragment.viewModel.order?.customer)
    }
}
