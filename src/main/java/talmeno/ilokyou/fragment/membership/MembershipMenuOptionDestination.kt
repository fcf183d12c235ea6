/*
 * Tab destination carrying a ChargeBe action; @Parcelize generates the Parcel code, so option must
 * be a type it can write.
 */
package talmeno.ilokyou.fragment.membership

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.api.services.ChargeBeApi
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class MembershipMenuOptionDestination(
    val option: ChargeBeApi.ChargeBeActions,
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Tab
}
