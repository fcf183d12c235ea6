/*
 * Navigation target that rebuilds the orders list screen for one order type and an optional search
 * filter. Being Parcelable lets it be carried in an intent or bundle, and toFragment turns it into
 * the fragment.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProOrdersDestination(
    val typeOrder: OrderType,
    val searchObject: SearchObject? = null
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment =
        ProOrdersFragment.create(
            typeOrder,
            searchObject
        )

}
