/*
 * Menu action that records an "Edit profile" event and opens NavigatorActivity on
 * EditProfileFragmentDestination. It passes the same fixed appBarTitle each time and does no
 * membership check.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragmentDestination

internal class MembershipMenuVisibilityEditProfileAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.track("Edit profile")
        fragment.startActivity(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                EditProfileFragmentDestination(appBarTitle = "Modifier ma page profil")
            )
        )
    }
}
