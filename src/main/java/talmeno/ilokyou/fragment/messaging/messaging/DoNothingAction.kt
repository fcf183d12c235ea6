/*
 * Shared no-op callback for places that need a function but no action.
 */
package talmeno.ilokyou.fragment.messaging.messaging

object DoNothingAction: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
