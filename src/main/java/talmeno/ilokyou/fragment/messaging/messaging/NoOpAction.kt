package talmeno.ilokyou.fragment.messaging.messaging

/**
 * Callback that has no effect when invoked.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
