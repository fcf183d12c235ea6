/*
 * Click callback that hands the Meeting action and the fragment to MessagingActionHandler.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.entity.messaging.messaging.ListOfAction

internal class MeetingActionClick(private val fragment: MessagingFragment) : () -> Unit {
    override fun invoke() {
        MessagingActionHandler.handleAction(ListOfAction.Meeting,fragment)
    }
}
