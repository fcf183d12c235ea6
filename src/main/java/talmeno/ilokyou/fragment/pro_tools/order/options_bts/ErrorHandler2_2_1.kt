/*
 * Wraps bts.handleError as a (CallError) -> Unit callback and passes each error straight through.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.api.CallError

internal class ErrorHandler2_2_1(private val bts: BaseOptionsBts) : ((CallError) -> Unit) {
    override fun invoke(it: CallError) = bts.handleError(it)
}
