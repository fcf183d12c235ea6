/*
 * Holds a tiny order and the fromOrder flag as Parcelable navigation data, and builds the matching
 * InfoMissingFragment from them when navigated to.
 */
package talmeno.ilokyou.fragment.pro_tools.order.missing_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.pro_tools.Order.Companion.TinyOrder
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProCheckFragmentDestination(val orderT: TinyOrder, val fromOrder: Boolean)
    : Destination, Parcelable {
    /**
     * Marks this destination to be shown as a fragment.
     */
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): InfoMissingFragment {
        return InfoMissingFragment.create(orderT, fromOrder)
    }
}
