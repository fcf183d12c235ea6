/*
 * Forwards any CallError unchanged to the owning fragment's handleError method.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.api.CallError

internal class OnBtnSendErrorHandler3(private val owner: ProOrderShowFragment): (CallError)->Unit {
	override fun invoke(it: CallError) {
		owner.handleError(it)
	}
}
