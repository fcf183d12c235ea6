/*
 * Describes a full-screen photo viewer destination whose photo list and start position are
 * parcelable, so the fragment can rebuild them from its saved arguments.
 */
package talmeno.ilokyou.fragment.photo_pictures

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.PhotoWithDescription
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class SwipeablePhotosDestination(
    val photos: List<PhotoWithDescription>,
    val startIndex: Int
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * Each call creates a new fragment and passes this destination to it.
     */
    override fun toFragment() = SwipeablePhotosFragment(this)
}
