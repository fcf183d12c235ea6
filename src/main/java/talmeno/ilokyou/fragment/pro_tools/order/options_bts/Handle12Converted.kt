/*
 * Handles a quote that has been turned into an invoice. It shows a green confirmation toast,
 * closes or notifies the caller, then opens the order screen in ToSend status.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class Handle12Converted(private val handler: BaseOptionsBts) : Function1<Order.Companion.TinyOrder, Unit> {
   override operator fun invoke(it: Order.Companion.TinyOrder) {
      PimpMyToast(handler.requireContext()).greenTopToast("Votre devis a été transformé en facture. Vous pourrez si vous le souhaitez la modifier avant de la valider.")
      // Launched from an order screen, the host activity is finished; otherwise the optional
      // onSuccess callback runs.
      if (handler.fromOrder) {
         handler.activity?.finish()
      } else {
         handler.onSuccess?.invoke()
      }

      // Opens the converted order as ToSend, ready for editing before validation.
      handler.startActivity(NavigatorActivity.newIntent(handler.requireContext(), ProOrderDestination(OrderStatus.ToSend, it)))
   }
}
