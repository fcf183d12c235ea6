/*
 * Adapts a CallError callback by passing each error to the given BaseOptionsBts's handleError.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.api.CallError

private class ErrorForwarder(
    private val bts: BaseOptionsBts,
) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        bts.handleError(it)
    }
}
