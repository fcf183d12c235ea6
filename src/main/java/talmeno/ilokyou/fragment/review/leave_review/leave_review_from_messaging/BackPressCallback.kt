/*
 * Enabled back-press callback that sends every back press to the fragment's backModal instead of
 * default navigation.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: LeaveReviewFromMessagingFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.backModal()
    }
}
