/*
 * A no-op callback for places that need a dismiss handler but no action.
 */
package talmeno.ilokyou.fragment.messaging.messaging

object BackModalDismissAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
