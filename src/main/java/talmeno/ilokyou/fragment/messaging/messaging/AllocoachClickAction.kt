/*
 * Opens the leave-review screen for the current conversation when an Allocoach item is clicked,
 * but only for items sent by someone else; clicks on the user's own items do nothing.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAllocoachBaseItem
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging.LeaveReviewFromMessagingFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.isThisMe

internal class AllocoachClickAction(
    private val item : MessagingAllocoachBaseItem,
    private val fragment: MessagingFragment
) : () -> Unit {
    override fun invoke() {
        if(!item.senderId.isThisMe()) {
            // Nothing happens while the view model has no message loaded.
            val msg = fragment.viewModel.messageModel.value
            if(msg != null) {
                // Carries the other user's id and display name plus the view model's current
                // review value.
                val userWithReview = UserWithReview(msg.user.id,msg.user.displayName,fragment.viewModel.review.value)
                // Navigates in place through the parent fragment manager instead of launching a
                // new activity as FetchActionsClick does.
                fragment.parentFragmentManager.replace(
                    LeaveReviewFromMessagingFragment.createFromMessaging(
                        msg.user.id,
                        msg.search.id,
                        msg.id,
                        userWithReview,
                        msg.askerId.isThisMe()
                    )
                )
            }
        }
    }
}
