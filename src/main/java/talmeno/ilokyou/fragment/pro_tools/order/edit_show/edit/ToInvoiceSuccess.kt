/*
 * On success, tells the user the quote became an invoice that can still be edited, then finishes
 * the current activity and reopens the order in NavigatorActivity.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class ToInvoiceSuccess(private val fragment : ProOrderEditFragment) : ((Order.Companion.TinyOrder) -> Unit) {
    override fun invoke(order: Order.Companion.TinyOrder) {
        PimpMyToast(fragment.requireContext())
            .greenTopToast(
                "Votre devis a été transformé en facture. Vous pourrez si vous le souhaitez la modifier avant de la valider."
            )
        fragment.activity?.finish()
        // Opens with ToSend status and no deep-link action, unlike the invoice-send success path,
        // which passes Invoiced and Send.
        fragment.startActivity(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                ProOrderDestination(
                    OrderStatus.ToSend,
                    order,
                    false
                )
            )
        )
    }
}
