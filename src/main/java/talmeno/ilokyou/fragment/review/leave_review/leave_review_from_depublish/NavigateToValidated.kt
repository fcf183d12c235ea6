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
                UUID = "",
                reviewId = 0L,
                isPositive = (fragment.userStarsController?.stars?:0) >= 4,
                fromWithoutBooking = true,
            ),
            animate = true,
        )
    }
}
