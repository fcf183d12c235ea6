/*
 * On success, restores the send button, hides the progress bar, and shows a green toast naming the
 * customer without leaving the screen.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone

internal class InvoiceToastSuccess(private val fragment : ProOrderEditFragment) : ((Order.Companion.TinyOrder) -> Unit) {
    override fun invoke(order: Order.Companion.TinyOrder) {
        fragment.bind.btnSend.enableContent(true)
        fragment.bind.pgbValid.ensureGone()
        PimpMyToast(fragment.requireContext())
            .greenTopToast(
                "Votre facture a été envoyée à " +
                    order.customer.firstName.ifBlank { order.customer.lastName }
            )
    }
}
