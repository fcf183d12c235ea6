/*
 * Error callback for a call: it first stops the button's loading state, then shows the error
 * against the fragment's view.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.view.AVProgressButton

internal class CallErrorHandler(
    private val btn: AVProgressButton,
    private val fragment: LeaveReviewFromMessagingFragment
) : (CallError) -> Unit {

    override fun invoke(error: CallError) {
        btn.isLoading(false)
        error.showError(fragment.view)
    }
}
