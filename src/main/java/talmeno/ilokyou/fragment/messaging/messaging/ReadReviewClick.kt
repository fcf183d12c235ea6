/*
 * Handles the read-review action result by refreshing the clicked item, logging an analytics event
 * and opening the item recipient's profile in a new NavigatorActivity.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination

internal class ReadReviewClick(
    private val fragment: MessagingFragment,
    private val item: MessagingComponentBaseItem
) : (ChannelMessagingActions) -> Unit {
    /**
     * The actions payload is not used here.
     */
    override fun invoke(actions: ChannelMessagingActions) {
        fragment.adapter.updateItemAt(item)
        fragment.matomoTracker.trackEvent(
            "Messaging",
            "Read review",
            "Channel"
        )
        // The loaded message only decides whether to navigate at all; the profile shown belongs to
        // the item's recipient, not to the message's user.
        fragment.viewModel.messageModel.value?.let {
            // Started with startActivity, so unlike the actRes launches in the sibling handlers no
            // result comes back to this fragment.
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    ProfileDestination(
                        item.recipientId.toString(),
                        ProfileData("avis", 0, false)
                    )
                )
            )
        }
    }
}
