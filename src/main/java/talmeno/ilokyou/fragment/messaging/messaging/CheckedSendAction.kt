/*
 * Forwards each call to the wrapped action and adds no checks.
 */
package talmeno.ilokyou.fragment.messaging.messaging

class CheckedSendAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }

}
