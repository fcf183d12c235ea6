/*
 * Takes an image URI and stores it in the fragment's view model as the before or after review
 * picture, chosen by isBefore. The write runs in a new coroutine on the main dispatcher, and the
 * URI is wrapped in a PictureReview whose second argument is null.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel

internal class GetPictureCallback(
    private val isBefore: Boolean,
    private val fragment: LeaveReviewFromMessagingFragment
) : (Uri?) -> Unit {

    override fun invoke(imgUri: Uri?) {
        CoroutineScope(Dispatchers.Main).launch {
            // A null URI leaves both pictures unchanged.
            imgUri?.let {
                if (isBefore) fragment.viewModel.pictureBefore.value = LeaveReviewViewModel.PictureReview(it, null)
                else fragment.viewModel.pictureAfter.value = LeaveReviewViewModel.PictureReview(it, null)
            }
        }
    }
}
