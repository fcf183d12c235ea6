/*
 * Shows a green toast at the top, in the fragment's context, telling the user their photo was
 * deleted.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import talmeno.ilokyou.util.PimpMyToast

internal class PhotoRemovedNotice(private val fragment: LeaveReviewFromProfileFragment) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.context).greenTopToast("Votre photo a été supprimée")
    }
}
