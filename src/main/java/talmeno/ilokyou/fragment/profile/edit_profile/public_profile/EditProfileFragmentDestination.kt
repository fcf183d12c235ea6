/*
 * Describes a parcelable navigation target for the profile-editing fragment, carrying an optional
 * user and meta, a starting tab index, a profile-display flag and the app bar title.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class EditProfileFragmentDestination(
    val user: ProfileUser? = null,
    val meta: ProfileUser.Meta? = null,
    val tabPos: Int = 0,
    val showProfile: Boolean = false,
    val appBarTitle: String = "Compléter mon profil"
): Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * Hands this destination object itself to the fragment factory, so all the fields above travel
     * together.
     */
    override fun toFragment(): EditProfileFragment = EditProfileFragment.create(this)

}
