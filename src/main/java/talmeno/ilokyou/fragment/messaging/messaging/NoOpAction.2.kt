/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package talmeno.ilokyou.fragment.messaging.messaging

internal object NoOpAction : () -> Unit {
	override fun invoke() = Unit
}
