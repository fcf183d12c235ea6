/*
 * Sends every system back press to the fragment's backModal, in place of default back navigation,
 * while this callback stays enabled.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import androidx.activity.OnBackPressedCallback

class BackPressHandler(private val fragment: LeaveReviewFromProfileFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.backModal()
    }
}
