/*
 * Hands every failed call's CallError to the handler's handleError, with no local handling.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.api.CallError

internal class Handle14Error(private val handler: BaseOptionsBts) : Function1<CallError, Unit> {

	override operator fun invoke(it: CallError) {
handler.handleError(it)
}

}
