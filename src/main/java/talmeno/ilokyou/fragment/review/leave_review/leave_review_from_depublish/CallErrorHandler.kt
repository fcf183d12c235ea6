/*
 * Error callback for a call: switches the button's loading state off first, then shows the error
 * against the fragment's view.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.view.AVProgressButton

internal class CallErrorHandler(
    private val btn: AVProgressButton,
    private val fragment: LeaveReviewFromDepublishFragment,
) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        btn.isLoading(false)
        it.showError(fragment.view)
    }
}
