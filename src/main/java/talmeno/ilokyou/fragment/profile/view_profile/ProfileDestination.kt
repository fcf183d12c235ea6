/*
 * Parcelable navigation destination holding a user id and profile options. It reports a Fragment
 * type and builds its fragment through ProfileFragment.create.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProfileDestination(val userId: String,
                              val data: ProfileData = ProfileData()) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): ProfileFragment {
        // The id string and data are passed unchanged; leaving data out gives a default
        // ProfileData.
        return ProfileFragment.create(userId, data)
    }
}
