/*
 * A tab destination that carries the Int subscriptionBoosterId it was built with and can travel as
 * a Parcelable.
 */
package talmeno.ilokyou.fragment.membership

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Being a data class, two instances with the same subscriptionBoosterId compare equal.
 */
@Parcelize
data class MembershipMenuForceOpenModifyBoosterDestination(val subscriptionBoosterId: Int) : Destination,
    Parcelable {
    override val type: DestinationType
        get() = DestinationType.Tab
}
