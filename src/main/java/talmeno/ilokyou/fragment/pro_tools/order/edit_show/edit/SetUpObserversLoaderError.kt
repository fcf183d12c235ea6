/*
 * Error callback tied to the customer loader. It shows a generic error toast and hides the loader,
 * without reading the CallError at all.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone

class SetUpObserversLoaderError(private val fragment: ProOrderEditFragment) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        PimpMyToast(fragment.context).error()
        fragment.bind.pgbCustomerLoader.ensureGone()
    }
}
