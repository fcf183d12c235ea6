/*
 * Stores a picked picture Uri in the view model as either the before or the after picture, chosen
 * by isBefore, wrapped in a PictureReview with a null second value.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel

internal class PictureUriHandler(private val isBefore: Boolean,
                                 private val fragment: LeaveReviewFromUnreviewedUserFragment) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // The update is dispatched to the main thread, so it runs after this call returns rather
        // than inside it.
        CoroutineScope(Dispatchers.Main).launch {
            // A null Uri leaves both pictures as they were.
            if (uri != null) {
                if (isBefore) {
                    fragment.viewModel.pictureBefore.value =
                            LeaveReviewViewModel.PictureReview(uri, null)
                } else {
                    fragment.viewModel.pictureAfter.value =
                            LeaveReviewViewModel.PictureReview(uri, null)
                }
            }
        }
    }
}
