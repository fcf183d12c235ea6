/*
 * Reacts to a failed call by first taking the progress button out of its loading state, then
 * passing the error and the fragment's view to showError.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.view.AVProgressButton

internal class CallErrorHandler(private val btn: AVProgressButton,
                                private val fragment: LeaveReviewFromUnreviewedUserFragment) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        btn.isLoading(false)
        error.showError(fragment.view)
    }
}
