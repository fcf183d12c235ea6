/*
 * Handles a successful signing. When the sheet came from an order, it shows a Signed toast,
 * finishes the host activity and reopens the order with Signed status. Otherwise it runs onSuccess
 * and dismisses the popup dialog.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

/**
 * The constructor takes bts before dialog, the reverse of the order used in
 * BaseOptionsBtsHandleAction6Step2.
 */
internal class BaseOptionsBtsHandleAction7Step2Success(
    private val bts: BaseOptionsBts,
    private val dialog: GenericPopUpDialog
) : (Order.Companion.TinyOrder) -> Unit {

    override fun invoke(tinyOrder: Order.Companion.TinyOrder) {

        if (bts.fromOrder) {

            PimpMyToast(bts.requireContext()).greenTopToast(
                "Votre devis est passé au statut Signé."
            )

            bts.activity?.finish()

            bts.startActivity(
                NavigatorActivity.newIntent(
                    bts.requireContext(),
                    ProOrderDestination(
                        orderStatus = OrderStatus.Signed,
                        order = tinyOrder
                    )
                )
            )
        } else {

            bts.onSuccess?.invoke()

            // The dialog is dismissed only on this branch, and it is allowed to go even after the
            // host's state was saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
