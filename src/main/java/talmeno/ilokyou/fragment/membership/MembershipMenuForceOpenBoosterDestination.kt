/*
 * A tab destination that carries an optional showHistory string and can travel as a Parcelable.
 */
package talmeno.ilokyou.fragment.membership

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Parcelize builds the Parcel code from the constructor, so only showHistory, null by default, is
 * written and restored.
 */
@Parcelize
data class MembershipMenuForceOpenBoosterDestination(val showHistory: String? = null) : Destination,
    Parcelable {
    override val type: DestinationType
        get() = DestinationType.Tab
}
