/*
 * Asks the action view model to stop messaging with the user now shown, then, on success, stamps
 * that neighbor entry with the current time and redraws the messaging controls.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import org.joda.time.DateTime

internal class DoNotContinueMessageAction(
    private val fragment: MultipleProfileFragment
) : () -> Unit {
    override fun invoke() {
        val relation = fragment.neighborList.firstOrNull {
            it.headerItem.userId == fragment.userId
        }
        // If no neighbor entry matches fragment.userId, -1 is sent as the messaging id.
        fragment.actionViewModel.doNotContinueMessage(
            messagingId = relation?.messagingChannelId ?: -1,
            onSuccess = {
                fragment.neighborList.firstOrNull {
                    it.headerItem.userId == fragment.userId
                }?.doNotContinueAt = DateTime.now()

                fragment.setUpViewMessagingAction()
            }
        )

    }
}
