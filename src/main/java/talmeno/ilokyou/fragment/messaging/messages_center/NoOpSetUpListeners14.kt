/*
 * Listener setup step that does nothing when invoked and returns Unit.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

private object NoOpSetUpListeners14 : () -> Unit {
    override fun invoke() = Unit
}
