/*
 * Shows a green toast at the top, in the fragment's context, saying the photo was deleted.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import talmeno.ilokyou.util.PimpMyToast

internal class PhotoDeletedToastA(
    private val fragment: LeaveReviewFromDepublishFragment,
) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.context).greenTopToast("Votre photo a été supprimée")
    }
}
