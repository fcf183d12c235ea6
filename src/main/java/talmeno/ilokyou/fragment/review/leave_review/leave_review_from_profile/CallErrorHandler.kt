/*
 * Handles a failed API call by turning off the button's loading state and then showing the error
 * against the fragment's view.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.view.AVProgressButton

internal class CallErrorHandler(
    private val button: AVProgressButton,
    private val fragment: LeaveReviewFromProfileFragment
) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        button.isLoading(false)
        it.showError(fragment.view)
    }
}
