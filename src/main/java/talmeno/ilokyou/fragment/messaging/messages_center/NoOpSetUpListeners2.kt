/*
 * Does nothing when invoked, serving as a no-op listener setup step.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

private object NoOpSetUpListeners2 : () -> Unit {
    override fun invoke() = Unit
}
