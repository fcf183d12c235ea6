/*
 * Shows a green toast at the top confirming, in French, that the photo was removed.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import talmeno.ilokyou.util.PimpMyToast

internal class RemovePictureToastA(private val fragment: LeaveReviewFromUnreviewedUserFragment) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.context).greenTopToast("Votre photo a été supprimée")
    }
}
