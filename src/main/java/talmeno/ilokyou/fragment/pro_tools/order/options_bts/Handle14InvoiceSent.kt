/*
 * Handles a sent invoice. It shows a green toast naming the customer, then closes the dialog
 * passed in at construction.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class Handle14InvoiceSent(
   private val handler: BaseOptionsBts,
   private val dialog: GenericPopUpDialog
) : Function1<Order.Companion.TinyOrder, Unit> {

	override operator fun invoke(it: Order.Companion.TinyOrder) {
val firstName = it.customer.firstName
// Falls back to the last name when no first name is set
PimpMyToast(handler.requireContext()).greenTopToast("Votre facture a été envoyée à " + (if (firstName.isBlank()) it.customer.lastName else firstName))
// dismissAllowingStateLoss closes the dialog even after the host's state is saved, where a plain
// dismiss would throw IllegalStateException.
dialog.dismissAllowingStateLoss()
}

}
