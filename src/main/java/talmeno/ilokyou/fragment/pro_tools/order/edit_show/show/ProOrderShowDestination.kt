/*
 * A parcelable navigation target that opens the read-only order screen from an order id alone,
 * with no status, order or action, and always reports the Fragment type.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProOrderShowDestination(
    val orderId: Long
) : Destination, Parcelable {

    override val type:
            DestinationType get() = DestinationType.Fragment

    override fun toFragment(): ProOrderShowFragment = ProOrderShowFragment.create(orderId)
}
