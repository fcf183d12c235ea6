/*
 * A Parcelable navigation target that opens the multiple-profile screen in its messaging mode;
 * toFragment hands its three values to the messaging-action factory of MultipleProfileFragment.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class MultipleProfileFromMessagingDestination(
    val userId: Long,
    val data: ProfileData = ProfileData(),
    val neighborList: List<SearchRelation>
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): MultipleProfileFragment =
        MultipleProfileFragment.createForMessagingAction(userId, data, neighborList)
}
