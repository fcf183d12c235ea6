/*
 * Handles the TinyOrder returned after a quote becomes an invoice: shows a confirmation, closes
 * the hosting activity and reopens the order at status ToSend.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.util.PimpMyToast

internal class OnBtnSendConvertedToInvoiceHandler(private val owner: ProOrderShowFragment) : (Order.Companion.TinyOrder)->Unit {
	override fun invoke(it: Order.Companion.TinyOrder) {
		PimpMyToast(owner.requireContext()).greenTopToast("Votre devis a été transformé en facture. Vous pourrez si vous le souhaitez la modifier avant de la valider.")
		// finish() only schedules the close, so requireContext below still has an attached
		// fragment.
		owner.activity?.finish()
		owner.startActivity(
			NavigatorActivity.newIntent(
				owner.requireContext(),
				ProOrderDestination(OrderStatus.ToSend, it)
			)
		)
	}
}
