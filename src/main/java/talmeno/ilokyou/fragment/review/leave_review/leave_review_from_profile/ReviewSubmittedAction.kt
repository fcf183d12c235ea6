/*
 * Completes a review submission. It first removes the fragment's back-press handling, then shows a
 * confirmation toast, and then either pops back for an edited review or opens the validated-review
 * screen for a new one.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import talmeno.ilokyou.fragment.review.ValidatedReviewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.view.AVProgressButton

internal class ReviewSubmittedAction(
    private val fragment: LeaveReviewFromProfileFragment,
    private val button: AVProgressButton
) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressDispatcher.remove()

        // An existing review means this submission was an edit, so the previous screen is
        // restored.
        if (fragment.userWithReview.review != null) {
            PimpMyToast(fragment.context).greenTopToast("Votre avis a bien été modifié.")

            fragment.activity?.supportFragmentManager?.popBackStack()
        } else {
            PimpMyToast(fragment.context).greenTopToast("Votre avis a bien été envoyé.")
            button.isLoading(false)
            // The share layout appears only at four or more stars, and a missing stars controller
            // counts as zero stars, so three stars hide it.
            fragment.parentFragmentManager.addFragment(
                ValidatedReviewFragment.create(
                    fragment.userWithReview.name,
                    0L,
                    showShareLayout = (fragment.userStarsController?.getStars() ?: 0) >= 4
                ),
                true
            )
        }
    }
}
