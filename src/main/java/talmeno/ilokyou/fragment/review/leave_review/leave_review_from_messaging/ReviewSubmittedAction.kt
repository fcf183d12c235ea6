/*
 * Runs once a review is saved: it removes the back-press callback, sets RESULT_OK on the activity,
 * then branches on whether the user already had a review. An existing review gets an edited toast
 * and a back-stack pop; a new one gets a sent toast, ends the button loading and opens
 * ValidatedReviewFragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import android.app.Activity.RESULT_OK
import talmeno.ilokyou.fragment.review.ValidatedReviewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.view.AVProgressButton

internal class ReviewSubmittedAction(
    private val fragment: LeaveReviewFromMessagingFragment,
    private val btn: AVProgressButton
) : () -> Unit {

    override fun invoke() {
        fragment.onBackPressDispatcher.remove()
        fragment.activity?.setResult(RESULT_OK)
        // A non-null review means this save edited an existing review.
        if (fragment.userWithReview.review != null) {
            PimpMyToast(fragment.context).greenTopToast("Votre avis a bien été modifié.")
            fragment.activity?.supportFragmentManager?.popBackStack()
        } else {
            PimpMyToast(fragment.context).greenTopToast("Votre avis a bien été envoyé.")
            btn.isLoading(false)
            // The third argument inverts fromPayment. The last is true only when a star controller
            // exists and reports at least 4 stars, so 3 stars or no controller gives false.
            fragment.parentFragmentManager.addFragment(
                ValidatedReviewFragment.create(
                    fragment.userWithReview.name,
                    fragment.messagingId,
                    !fragment.fromPayment,
                    fragment.amIasker,
                    fragment.userStarsController?.let { it.getStars() >= 4 } ?: false
                ),
                true
            )
        }
    }
}
