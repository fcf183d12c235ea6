/*
 * Navigation target for the post-search profile view: it carries a user id, profile data with a
 * default, and a required list of SearchRelation entries, and passes all three to
 * MultipleProfileFragment.createForPostSearch.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class MultipleProfileForPostSearchDestination(
    val userId: Long,
    val data: ProfileData = ProfileData(),
    val neighborList: List<SearchRelation>
): Destination, Parcelable {

    override val type: DestinationType get() = DestinationType.Fragment

    override fun toFragment(): MultipleProfileFragment = MultipleProfileFragment.createForPostSearch(userId, data, neighborList)
}
