/*
 * Takes a picked image URI and, on the main thread, stores it in the view model as a new picture
 * with a null second field. isBefore chooses whether it becomes the before picture or the after
 * picture. A null URI leaves both pictures unchanged.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel

// Handler photo avant (isBefore=true) ou après (false).
internal class PictureSelectedHandler(
    private val isBefore: Boolean,
    private val fragment: LeaveReviewFromDepublishFragment,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (uri != null) {
                if (isBefore)
                    fragment.viewModel.pictureBefore.value = LeaveReviewViewModel.PictureReview(uri, null)
                else
                    fragment.viewModel.pictureAfter.value = LeaveReviewViewModel.PictureReview(uri, null)
            }
        }
    }
}
