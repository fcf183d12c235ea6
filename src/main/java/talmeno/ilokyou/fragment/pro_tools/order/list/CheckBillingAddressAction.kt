/*
 * Checks that an order's customer has a billing address before a document is sent. It returns true
 * when the address is non-blank. Otherwise it shows a two-button dialog on the bottom sheet's
 * parent fragment manager and returns false. The completion button opens the fragment's option
 * screen for that order through ShowOptionFragAction.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.R
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.util.GenericPopUpDialog

internal class CheckBillingAddressAction(
    private val tinyOrder: Order.Companion.TinyOrder,
    private val bts: BaseOptionsBts,
    private val fragment: ProOrdersFragment
) : () -> Boolean {

    override fun invoke(): Boolean {
        var valid = true
        // isBlank treats an empty or whitespace-only address as missing.
        if (tinyOrder.customer.address.isBlank()) {
            GenericPopUpDialog().also { dialog ->
                dialog.title = "Informations de facturation"
                dialog.message = "Pour envoyer ce document, vous devez compléter les informations " +
                    "de facturation manquantes."
                // The cancel button runs OnOptionNoOp, so choosing it does nothing further.
                dialog.addTextViewButton(fragment.getString(R.string.cancel_cta), null, OnOptionNoOp)
                dialog.addTextViewButton(
                    "Compléter",
                    R.color.negative,
                    ShowOptionFragAction(fragment, tinyOrder)
                )
                dialog.show(bts.parentFragmentManager)
            }
            // false is returned as soon as the dialog is shown, so the caller never learns which
            // button the user picks.
            valid = false
        }
        return valid
    }
}
