/*
 * Forwards a failed draft call's CallError unchanged to the handler's handleError for reporting.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.api.CallError

internal class Handle19DraftError(private val handler: BaseOptionsBts) : Function1<CallError, Unit> {

	override operator fun invoke(it: CallError) {
handler.handleError(it)
}

}
