/*
 * Menu action that records a "Webinar" event through the fragment and then opens NavigatorActivity
 * on a new WebinarDestination, with no membership check.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.pro_tools.WebinarDestination

internal class MembershipMenuAssistanceWebinarAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.track("Webinar")
        fragment.startActivity(NavigatorActivity.newIntent(fragment.requireContext(), WebinarDestination()))
    }
}
