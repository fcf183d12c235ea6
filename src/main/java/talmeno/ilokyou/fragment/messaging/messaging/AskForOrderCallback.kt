/*
 * Refetches the messages of one messaging and flags the view model to scroll to the bottom.
 */
package talmeno.ilokyou.fragment.messaging.messaging

internal class AskForOrderCallback(private val model: MessagingViewModel,
                                   private val messagingId: Long) : () -> Unit {
    override fun invoke() {
        model.messagesListFetch(messagingId)
        model.needScrollBottom = true
    }
}
