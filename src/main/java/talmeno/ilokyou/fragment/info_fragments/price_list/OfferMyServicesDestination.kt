/*
 * Parcelable navigation target whose toFragment builds a PriceListFragment from pos,
 * fromDifferentWay and searchId, each defaulting to false or zero.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class OfferMyServicesDestination(
    val fromDifferentWay: Boolean = false,
    val pos: Int = 0,
    val searchId: Long = 0L
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * create takes pos first and fromDifferentWay second, unlike the declaration order here.
     */
    override fun toFragment(): PriceListFragment =
        PriceListFragment.create(pos, fromDifferentWay, searchId)
}
