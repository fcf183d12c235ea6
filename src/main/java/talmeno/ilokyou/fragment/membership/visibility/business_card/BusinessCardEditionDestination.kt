/*
 * Parcelable navigation target holding one prospect flag; it reports itself as a fragment
 * destination and builds the business card edition fragment from that flag.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Parcelize generates the Parcelable code, so the flag survives being written to and read back
 * from a Parcel.
 */
@Parcelize
data class BusinessCardEditionDestination(val isProspect: Boolean) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment
    override fun toFragment(): BusinessCardEditionFragment = BusinessCardEditionFragment.create(isProspect)

}
