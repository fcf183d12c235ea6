/*
 * Navigation target that opens a MultipleProfileFragment for one user id, along with profile data
 * that falls back to a default-built ProfileData. Its type marks it as a fragment destination, and
 * being Parcelable it can be stored in a bundle.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class MultipleProfileDestination(
    val userId: Long,
    val data: ProfileData = ProfileData()
): Destination, Parcelable {

    override val type: DestinationType get() = DestinationType.Fragment

    override fun toFragment(): MultipleProfileFragment = MultipleProfileFragment.create(userId, data)
}
