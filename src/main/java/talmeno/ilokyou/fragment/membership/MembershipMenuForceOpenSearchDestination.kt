/*
 * A tab destination that carries a Long searchId and can be passed on as a Parcelable.
 */
package talmeno.ilokyou.fragment.membership

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Parcelize writes and restores searchId, the only constructor property.
 */
@Parcelize
data class MembershipMenuForceOpenSearchDestination(val searchId: Long) : Destination,
    Parcelable {
    override val type: DestinationType
        get() = DestinationType.Tab
}
