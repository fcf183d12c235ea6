/*
 * Error callback that passes the call error straight on to the fragment's handleError.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.api.CallError

internal class OnBtnSend10ErrorHandler(private val fragment: ProOrderEditFragment) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        fragment.handleError(error)
    }
}
