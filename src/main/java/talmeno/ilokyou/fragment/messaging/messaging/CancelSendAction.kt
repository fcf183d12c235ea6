/*
 * Wraps a cancel callback; running this object just forwards to it.
 */
package talmeno.ilokyou.fragment.messaging.messaging

class CancelSendAction (
    private val onCancelAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancelAction.invoke()
    }
}
