/*
 * Navigation destination that shows the current user's profile by handing the work to
 * ProfileDestination.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
object MyProfileDestination : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): ProfileFragment {
        // The user id is read from dataHolder on each call, and ProfileData keeps its defaults.
        return ProfileDestination(dataHolder().currentUser.id.toString()).toFragment()
    }
}
