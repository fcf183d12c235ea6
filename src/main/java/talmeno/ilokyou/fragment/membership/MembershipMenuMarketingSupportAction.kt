/*
 * Click handler that logs a marketing-support click with the fragment's tracker, then opens the
 * communication support screen in a NavigatorActivity.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationSupportFragmentDestination

internal class MembershipMenuMarketingSupportAction(
    private val owner: MembershipMenuFragment,
) : () -> Unit {
    override fun invoke() = with(owner) {
        matomoTracker.trackEvent(
            "Membership menu",
            "Click",
            "Marketing support",
        )
        // Tracking runs first, so the event is logged even when requireContext throws on a
        // detached fragment.
        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                CommunicationSupportFragmentDestination,
            )
        )
    }
}
