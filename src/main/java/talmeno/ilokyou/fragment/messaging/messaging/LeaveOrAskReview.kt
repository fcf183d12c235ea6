/*
 * Launches the leave-or-ask review screen for one conversation item through the fragment's
 * activity-result launcher. The review sent and the review received are both read from the view
 * model's current actions, so each becomes null when that holds no value.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.review.leave_or_ask_review.LeaveOrAskReviewFromMessagingFragment
import talmeno.ilokyou.util.extensions.isThisMe

internal class LeaveOrAskReview(
    private val fragment: MessagingFragment,
    private val item: MessagingItem,
) : (ChannelMessagingActions) -> Unit {
    override fun invoke(actions: ChannelMessagingActions) {
        // There is no isAdded check here, so requireContext throws if the fragment is detached.
        // The flag passed as true is the only argument that differs from LeaveOrAskReviewIfAdded,
        // which passes false.
        fragment.actRes.launch(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                LeaveOrAskReviewFromMessagingFragment.Companion.CreateDest(
                    item.user.id,
                    item.search.id,
                    item.id,
                    UserWithReview(
                        item.user.id,
                        item.user.displayName,
                        fragment.actionViewModel.messagingAction.value?.reviewSend
                    ),
                    fragment.actionViewModel.messagingAction.value?.reviewReceived,
                    true,
                    item.askerId.isThisMe()
                )
            )
        )
    }
}
