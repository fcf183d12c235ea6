/*
 * Runs when a quote is sent: logs QuoteSent and a quote_sent tracker event, shows a confirmation,
 * closes the activity and reopens the order at status Sent.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone

internal class OnBtnSendQuoteSentHandler(private val owner: ProOrderShowFragment) : (Order.Companion.TinyOrder)->Unit {
	override fun invoke(it: Order.Companion.TinyOrder) {
		FireBaseConfig.logFireBaseEvent(FireBaseEvents.QuoteSent)
		AirShipTracker().event("quote_sent")
		PimpMyToast(owner.requireContext()).greenTopToast("Votre devis a été envoyé à votre client et se trouve désormais au statut Envoyé")
		owner.activity?.finish()
		owner.startActivity(
			NavigatorActivity.newIntent(
				owner.requireContext(),
				ProOrderDestination(OrderStatus.Sent, it)
			)
		)
		// After navigation it still re-enables btnSend and hides the pgbValid progress bar on the
		// fragment's binding, restoring the send controls.
		owner.bind.btnSend.enableContent(true)
		owner.bind.pgbValid.ensureGone()
	}
}
