/*
 * On success, shows a green toast saying the quote is now a draft, finishes the current activity
 * and opens NavigatorActivity on the returned order with Draft status, false and no deep-link
 * action.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class ToDraftSuccess(private val fragment : ProOrderEditFragment) : ((Order.Companion.TinyOrder) -> Unit) {
    override fun invoke(order: Order.Companion.TinyOrder) {
        PimpMyToast(fragment.requireContext())
            .greenTopToast(
                "Votre devis est passé au statut Brouillon"
            )
        // The safe call skips finish when the fragment has no activity, but requireContext below
        // would then throw.
        fragment.activity?.finish()
        fragment.startActivity(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                ProOrderDestination(
                    OrderStatus.Draft,
                    order,
                    false
                )
            )
        )
    }
}
