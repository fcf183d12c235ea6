/*
 * Menu action that records a "Profile page" event and opens NavigatorActivity on a
 * ProfileDestination. The destination is built from currentUser.id and a default ProfileData, with
 * no membership check.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination

internal class MembershipMenuVisibilityProfileAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    /**
     * The id is read from dataHolder() at tap time rather than at construction, so the profile
     * opened belongs to whichever user is current when the action runs.
     */
    override fun invoke() {
        fragment.track("Profile page")
        // Opens the signed-in user's own profile: the id is passed as a string.
        fragment.startActivity(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                ProfileDestination(
                    dataHolder().currentUser.id.toString(),
                    ProfileData()
                )
            )
        )
    }
}
