package talmeno.ilokyou.fragment.messaging.messaging

/**
 * Callback that has no effect when invoked.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
