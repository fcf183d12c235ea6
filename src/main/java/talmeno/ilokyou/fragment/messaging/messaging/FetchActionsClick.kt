/*
 * Fetches the actions data for the current message. In the fetch's completion callback it then
 * refreshes the clicked item, logs an analytics event and, for items sent by someone else, opens
 * the leave-review screen. That screen runs in a new NavigatorActivity launched through actRes.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging.LeaveReviewFromMessagingFragment
import talmeno.ilokyou.util.extensions.isThisMe

internal class FetchActionsClick(
    private val fragment: MessagingFragment,
    private val item: MessagingComponentBaseItem
) : () -> Unit {
    override fun invoke() {
        // With no message loaded, the id falls back to -1 and the fetch still runs.
        fragment.viewModel.fetchActionsData(fragment.viewModel.messageModel.value?.id ?: -1){
            fragment.adapter.updateItemAt(item)
            fragment.matomoTracker.trackEvent("Messaging","Review", "Channel")
            if(!item.senderId.isThisMe()) {
                // The message and review are read again inside the callback, so they reflect the
                // view model after the fetch rather than at click time.
                val msg = fragment.viewModel.messageModel.value
                if(msg != null) {
                    val userWithReview = UserWithReview(msg.user.id,msg.user.displayName,fragment.viewModel.review.value)
                    // The final argument tells the review screen whether the current user is the
                    // asker.
                    fragment.actRes.launch(NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        LeaveReviewFromMessagingFragment.Companion.CreateFromMessaging(
                            msg.user.id,
                            msg.search.id,
                            msg.id,
                            userWithReview,
                            msg.askerId.isThisMe()
                        )
                    ))
                }
            }
        }
    }
}
