/*
 * Success callback: switches the button's loading state off and replaces the current screen with
 * the validated-review fragment, marked as coming from unpublishing.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import talmeno.ilokyou.fragment.review.ValidatedReviewFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.view.AVProgressButton

internal class NavigateToValidated(
    private val btn: AVProgressButton,
    private val fragment: LeaveReviewFromDepublishFragment,
) : () -> Unit {
    override fun invoke() {
        btn.isLoading(false)
        fragment.parentFragmentManager.replace(
            ValidatedReviewFragment.create(
                userName = null,
                messagingId = 0L,
                showShareLayout = (fragment.userStarsController?.getStars()?:0) >= 4,
                fromUnpublish = true,
            ),
        )
    }
}
