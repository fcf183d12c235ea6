/*
 * Parcelable navigation target that opens the business-card detail screen as a fragment and passes
 * isProspect on to BusinessCardDetailFragment.create.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class BusinessCardDetailDestination(val isProspect: Boolean) : Destination, Parcelable {
	override val type: DestinationType
		get() = DestinationType.Fragment
	
	override fun toFragment(): BusinessCardDetailFragment {
		return BusinessCardDetailFragment.create(isProspect)
	}
}
