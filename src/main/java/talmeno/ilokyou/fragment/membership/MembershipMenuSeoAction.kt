/*
 * Records an SEO click through the owner's track method, then opens the Google referencing screen
 * in a NavigatorActivity.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.membership.google_referencing.GoogleReferencingDestination

internal class MembershipMenuSeoAction(
    private val owner: MembershipMenuFragment,
) : () -> Unit {
    override fun invoke() = with(owner) {
        track("SEO")
        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                GoogleReferencingDestination
            )
        )
    }
}
