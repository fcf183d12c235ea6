/*
 * A parcelable navigation target for an order screen that builds its own fragment. The status's
 * editable flag decides which screen is built, and only the editor receives needCheck. The order
 * and action default to null, and needCheck defaults to false.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProOrderDestination(
    val orderStatus: OrderStatus,
    val order: Order.Companion.TinyOrder? = null,
    val needCheck: Boolean = false,
    val action: OrderDeepLinkAction? = null
) : Destination, Parcelable {

    /**
     * Every instance reports the Fragment type, whatever its status.
     */
    override val type:
            DestinationType get() = DestinationType.Fragment

    // Editable statuses open the editor, others the read-only view
    override fun toFragment(): BaseFragment =
        if (orderStatus.editable) ProOrderEditFragment.create(orderStatus, order, needCheck, action)
        else ProOrderShowFragment.create(orderStatus, order, action)
}
