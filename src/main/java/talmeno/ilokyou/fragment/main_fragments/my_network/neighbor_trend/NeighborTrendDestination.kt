/*
 * Holds the trend category plus optional search text, selected trend item and address as a
 * parcelable navigation target, and turns them into a NeighborTrendFragment on request.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class NeighborTrendDestination(
    val cat: NeighborTrendFragment.Companion.TrendInfo,
    val searchValue: String? = null,
    val seeUserId: NewsfeedItems.NeighborTrendList.NeighborTrendItem? = null,
    val searchAddress: AddressModel? = null,
) : Destination, Parcelable {
    /**
     * The getter returns Fragment on every access.
     */
    override val type: DestinationType get() {
        return DestinationType.Fragment
    }

    override fun toFragment(): NeighborTrendFragment {
        // All four properties go to create, including any null defaults.
        return NeighborTrendFragment.create(cat, searchValue, seeUserId, searchAddress)
    }
}
