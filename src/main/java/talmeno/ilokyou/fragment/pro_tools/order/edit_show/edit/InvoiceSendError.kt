/*
 * Passes any CallError it receives straight to the edit fragment's handleError.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.api.CallError

internal class InvoiceSendError(private val fragment : ProOrderEditFragment) : ((CallError) -> Unit) {
    override fun invoke(error: CallError) {
        fragment.handleError(error)
    }
}
