/*
 * Stores a picture URI the user chose as the view model's before or after review picture, picked
 * by isBefore, with no second PictureReview value.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel

private class PictureChosenHandler(
    private val isBefore: Boolean,
    private val fragment: LeaveReviewFromProfileFragment
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // The update is launched on the main dispatcher, so the view-model value is set on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // A null URI leaves both pictures unchanged.
            uri?.let {
                when (isBefore) {
                    true -> fragment.viewModel.pictureBefore.value = LeaveReviewViewModel.PictureReview(it, null)
                    else -> fragment.viewModel.pictureAfter.value = LeaveReviewViewModel.PictureReview(it, null)
                }
            }
        }
    }
}
