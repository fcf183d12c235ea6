/*
 * Handles a successful customer edit by storing the returned order, restoring the validate
 * controls, hiding the keyboard, passing the customer to an optional callback and navigating back.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.extensions.ensureGone

internal class EditOrderCustomerSuccessHandler(
    private val fragment: ProCustomerNewFragment
) : (Order) -> Unit {
    override fun invoke(ord: Order) {
        // Both the plain field and the live data get the order, so direct readers and observers
        // see the same value.
        fragment.vm.order = ord
        fragment.vm.orderLd.value = ord
        fragment.bind.pgbValid.ensureGone()
        fragment.bind.btnValid.isEnabled = true
        Keyboard.forceDismiss(fragment.bind.root)
        // The callback, if set, runs before the back press is dispatched.
        fragment.onSuccess?.invoke(ord.customer)
        // Does nothing when the fragment has no activity.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
