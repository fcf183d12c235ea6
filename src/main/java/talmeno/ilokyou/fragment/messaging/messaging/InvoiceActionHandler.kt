/*
 * Handles the invoice action: with no known invoices it creates one at once, otherwise it shows a
 * MessagingExistingOrdersBts dialog listing them. Creation goes through
 * actionViewModel.createOrder with NewInvoice. A failure shows an error toast. A success tracks an
 * event and launches the order editor through fragment.actRes.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class InvoiceActionHandler(
	private val fragment: MessagingFragment
) : (ChannelMessagingActions) -> Unit {

	override fun invoke(model: ChannelMessagingActions) {
		// Captured by newInvoice so that a creation started from the dialog's onNew can dismiss
		// it. It stays null when creation runs directly.
		var bts: MessagingExistingOrdersBts? = null

		fun newInvoice() {
			fragment.actionViewModel.createOrder(
				fragment.viewModel.messageModel.value?.id ?: -1L,
				OrderStatus.NewInvoice,
				{ PimpMyToast(fragment.requireContext()).error(it) },
				{
					AirShipTracker().event("invoice_created")
					fragment.actRes.launch(
						NavigatorActivity.newIntent(
							fragment.requireContext(),
							ProOrderEditDestination(it)
						)
					)
					bts?.dismissAllowingStateLoss()
				})
		}


		// A null messagingAction value, a null invoiceList or an empty invoiceList all lead
		// straight to creation.
		if (fragment.actionViewModel.messagingAction.value?.invoiceList.isNullOrEmpty()) {
			newInvoice()
		} else {
			(fragment.viewModel.messageModel.value)?.let {
				// With a null messageModel no dialog is built, so the safe calls below do nothing.
				bts = MessagingExistingOrdersBts.create(
					fragment.actionViewModel.messagingAction.value?.invoiceList!!,
					OrderType.Invoice,
					it.user
				)
			}
			bts?.onNew = { newInvoice() }
			bts?.onItemClick = {
				fragment.actRes.launch(
					NavigatorActivity.newIntent(
						fragment.requireContext(),
						ProOrderDestination(it.orderStatus, it)
					)
				)
			}
			bts?.show(fragment.parentFragmentManager, null)
		}
	}
}
