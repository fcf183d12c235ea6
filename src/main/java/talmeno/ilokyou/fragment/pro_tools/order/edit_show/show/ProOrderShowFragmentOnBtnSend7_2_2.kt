/*
 * Runs after a successful send: it restores btnSend, hides pgbValid, and confirms with a green
 * toast addressed to the customer.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils

internal class ProOrderShowFragmentOnBtnSend7_2_2(val f: ProOrderShowFragment) :
  (Order.Companion.TinyOrder) -> Unit {
  override fun invoke(order: Order.Companion.TinyOrder) {
    ViewUtils.enableContent(f.bind.btnSend, true)
    ViewUtils.ensureGone(f.bind.pgbValid)
    // ifBlank falls back to lastName only when firstName is blank; lastName is used as it is, even
    // if it is blank too.
    PimpMyToast(f.requireContext()).greenTopToast("Votre facture a été envoyée à ${order.customer.firstName.ifBlank { order.customer.lastName }}")
  }
}
