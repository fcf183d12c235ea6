/*
 * Error callback that forwards each call error unchanged to the fragment's handleError method.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.api.CallError

internal class OnBtnSendErrorHandler(private val fragment: ProOrderEditFragment) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        fragment.handleError(error)
    }
}
