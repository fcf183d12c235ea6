/*
 * Menu action that opens ManageReviewDestination on every tap. Tracking happens only when
 * currentUser.isPremierUser is true, and it calls fragment.matomoTracker.trackEvent directly with
 * three fixed strings instead of fragment.track.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.review.manage_review.ManageReviewDestination

internal class MembershipMenuVisibilityManageReviewAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        if (dataHolder().currentUser.isPremierUser)
            fragment.matomoTracker.trackEvent(
                "Subscription searches",
                "View", "Click"
            )
        // Navigation runs outside the if, so users who are not tracked still reach the review
        // screen.
        fragment.startActivity(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                ManageReviewDestination
            )
        )
    }
}
