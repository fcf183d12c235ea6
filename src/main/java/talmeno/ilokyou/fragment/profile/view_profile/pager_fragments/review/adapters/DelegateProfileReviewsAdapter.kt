/*
 * Declares what the reviews list needs from its host: the replier's name and avatar, two display
 * flags, and callbacks for opening a profile, posting a comment with success and error handlers, a
 * review's more-options action and a picture click.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.adapters

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.entity.UserWithReview

interface DelegateProfileReviewsAdapter {
    val replierName: String?
    val avatarUrl: String?
    val showEditAnswers: Boolean
    val showManager: Boolean

    fun onViewProfileClick(userId: Long)
    fun postComment(
        userId: Long,
        searchId: Long,
        message: String,
        onSuccess: () -> Unit,
        onError: (CallError) -> Unit
    )

    fun onCommentMoreOptions(review: UserWithReview.Review, onSuccess: () -> Unit)
    fun onPicClick(review: UserWithReview.Review)
}
