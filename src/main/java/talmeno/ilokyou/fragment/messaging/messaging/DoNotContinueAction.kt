/*
 * Calls doNotContinueMessage for the fragment's messaging id, and in its callback flags a scroll
 * to the bottom and then refetches the message list.
 */
package talmeno.ilokyou.fragment.messaging.messaging

internal class DoNotContinueAction(private val fragment: MessagingFragment) : () -> Unit {
    override fun invoke() {
        fragment.actionViewModel.doNotContinueMessage(fragment.messagingId) {
            fragment.viewModel.setNeedScrollBottom(true)
            fragment.viewModel.messagesListFetch(fragment.messagingId)
        }
    }
}
