/*
 * A parcelable navigation target for one search, which builds its fragment from the searchId.
 */
package talmeno.ilokyou.fragment.available_now.tinder_like

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class TinderSearchDestination(val searchId: Long) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): TinderLikeFragment {
        return TinderLikeFragment.create(searchId)
    }
}
