/*
 * Parcelable navigation destination for the map address picker, carrying an optional starting
 * longitude and latitude that toFragment hands on.
 */
package talmeno.ilokyou.fragment.utils

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class MapSelectAddressDestination(
    val longitude: Double? = null,
    val latitude: Double? = null
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * Passes an empty trailing lambda, so this destination supplies no action to the fragment.
     */
    override fun toFragment(): Fragment =
        MapSelectAddressFragment.create(longitude, latitude) { }
}
