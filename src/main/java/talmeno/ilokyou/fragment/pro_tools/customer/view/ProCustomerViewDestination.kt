/*
 * A parcelable navigation target for one customer's pro view that carries the customer id and
 * whether navigation came from an order, and builds the matching fragment from them.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProCustomerViewDestination(
    val customerId: Long,
    val fromOrder: Boolean
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment
    override fun toFragment(): ProCustomerFragment {
        return ProCustomerFragment.create(
            customerId,
            fromOrder,
            false
        )
    }

}
