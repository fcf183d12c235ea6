/*
 * Empties the fragment's message text field when run as a callback.
 */
package talmeno.ilokyou.fragment.messaging.messaging

class ClearMessageInput(
    private val fragment: MessagingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.bind.edtMessageMessaging.setText(null)
    }
}
