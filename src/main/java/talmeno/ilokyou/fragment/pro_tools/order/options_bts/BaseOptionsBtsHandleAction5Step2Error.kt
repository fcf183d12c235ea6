/*
 * Passes the CallError received from a failed request straight to the sheet's handleError.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.api.CallError

private class BaseOptionsBtsHandleAction5Step2Error(
    private val bts: BaseOptionsBts
) : (CallError) -> Unit {

    override fun invoke(error: CallError) {

        bts.handleError(error)
    }
}
