/*
 * Shows the same green top toast as the other photo-deleted action, in the fragment's context.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import talmeno.ilokyou.util.PimpMyToast

internal class PhotoDeletedToastC(
    private val fragment: LeaveReviewFromDepublishFragment,
) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.context).greenTopToast("Votre photo a été supprimée")
    }
}
