/*
 * Runs when an invoice is issued: logs the InvoiceSent event and an invoice_sent tracker event,
 * shows a confirmation, then closes the activity and reopens the order at status Invoiced with the
 * Send deep-link action.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class OnBtnSendInvoiceSentHandler(private val dialog: GenericPopUpDialog, private val owner: ProOrderShowFragment): (Order.Companion.TinyOrder)->Unit {
	override fun invoke(it: Order.Companion.TinyOrder) {
		FireBaseConfig.logFireBaseEvent(FireBaseEvents.InvoiceSent)
		AirShipTracker().event("invoice_sent")
		// The message uses the dialog's context, not the fragment's.
		PimpMyToast(dialog.context).greenTopToast("Votre facture a été émise.")
		owner.activity?.finish()
		owner.startActivity(
			NavigatorActivity.newIntent(
				owner.requireContext(),
				ProOrderDestination(OrderStatus.Invoiced, it, false, OrderDeepLinkAction.Send)
			)
		)
	}
}
