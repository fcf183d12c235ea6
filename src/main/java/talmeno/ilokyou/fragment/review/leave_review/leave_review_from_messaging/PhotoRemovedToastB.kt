/*
 * Shows the photo-deleted message through PimpMyToast's greenTopToast, using the fragment's
 * context, exactly as PhotoRemovedToastA does.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import talmeno.ilokyou.util.PimpMyToast

internal class PhotoRemovedToastB(private val fragment: LeaveReviewFromMessagingFragment) :
    () -> Unit {

    override fun invoke() {
        PimpMyToast(fragment.context).greenTopToast("Votre photo a été supprimée")
    }
}
