/*
 * Launches the leave-or-ask review screen for the current conversation through the activity result
 * launcher, and does nothing when no message model is loaded.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.review.leave_or_ask_review.LeaveOrAskReviewFromMessagingFragment
import talmeno.ilokyou.util.extensions.isThisMe

/**
 * Action to launch Leave Review
 */
internal class LeaveReviewAction(private val bottomsheet: MessagingTransactionBottomsheet) : Function0<Unit> {
    override fun invoke() {
        val mModel = bottomsheet.vmMessaging.messageModel.value ?: return
        // The destination receives the other user's id, the search id, the conversation id, that
        // user paired with the sent review, the received review, a fixed true flag, and whether
        // the current user is the asker. Both review values are null when no action state exists.
        bottomsheet.actRes?.launch(
                NavigatorActivity.newIntent(
                        bottomsheet.requireContext(),
                        LeaveOrAskReviewFromMessagingFragment.Companion.CreateDest(
                                mModel.user.id,
                                mModel.search.id,
                                mModel.id,
                                UserWithReview(
                                        mModel.user.id,
                                        mModel.user.displayName,
                                        bottomsheet.viewModel.messagingAction.value?.reviewSend
                                ),
                                bottomsheet.viewModel.messagingAction.value?.reviewReceived,
                                true,
                                isThisMe(mModel.askerId)
                        )
                )
        )
    }
}
