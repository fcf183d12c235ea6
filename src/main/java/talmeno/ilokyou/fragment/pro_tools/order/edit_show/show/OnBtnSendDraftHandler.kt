/*
 * Handles the TinyOrder returned after a quote goes back to draft: shows a confirmation, closes
 * the hosting activity and reopens the order at status Draft.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.util.PimpMyToast

internal class OnBtnSendDraftHandler(private val owner: ProOrderShowFragment) : (Order.Companion.TinyOrder)->Unit {
	override fun invoke(it: Order.Companion.TinyOrder) {
		// requireContext throws when the fragment is detached, so call this while attached.
		PimpMyToast(owner.requireContext()).greenTopToast("Votre devis est passé au statut Brouillon")
		owner.activity?.finish()
		owner.startActivity(
			NavigatorActivity.newIntent(
				owner.requireContext(),
				ProOrderDestination(OrderStatus.Draft, it)
			)
		)
	}
}
