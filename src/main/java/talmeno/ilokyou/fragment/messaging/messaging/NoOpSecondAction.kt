/*
 * A callback that does nothing when invoked.
 */
package talmeno.ilokyou.fragment.messaging.messaging

internal object NoOpSecondAction : () -> Unit {
    override fun invoke() {
        /**
         * Nothing
         */
    }

}
