/*
 * Confirms a refusal from the popup. It locks the dialog against cancelling and asks the view
 * model to mark the order refused. On success it either closes the host activity and reopens the
 * order with Refused status, or it runs onSuccess and dismisses the dialog.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class BaseOptionsBtsHandleAction6Step2(
    private val dialog: GenericPopUpDialog,
    private val bts: BaseOptionsBts
) : () -> Unit {

    override fun invoke() {

        // Cancelling stays blocked while the refusal request runs, and only the success callback
        // turns it back on.
        dialog.isCancelable = false

        bts.viewModel.orderRefused(
            { bts.handleError(it) }
        ) { refusedOrder ->

            dialog.isCancelable = true

            if (bts.fromOrder) {

                PimpMyToast(bts.requireContext()).greenTopToast(
                    "Votre devis est passé au statut Refusé."
                )

                bts.activity?.finish()

                bts.startActivity(
                    NavigatorActivity.newIntent(
                        bts.requireContext(),
                        ProOrderDestination(
                            orderStatus = OrderStatus.Refused,
                            order = refusedOrder
                        )
                    )
                )
            } else {

                bts.onSuccess?.invoke()

                // Dismissing while allowing state loss still works if the host's state was already
                // saved.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
