/*
 * Reports a failed customer-edit call with an error toast and returns the validate controls to a
 * usable state.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone

internal class EditOrderCustomerErrorHandler(private val fragment: ProCustomerNewFragment) : (CallError) -> Unit {
    override fun invoke(e: CallError) {
        PimpMyToast(fragment.context).error(e)
        // Hiding the progress bar and re-enabling the button let the user retry after the failure.
        fragment.bind.pgbValid.ensureGone()
        fragment.bind.btnValid.isEnabled = true
    }
}
