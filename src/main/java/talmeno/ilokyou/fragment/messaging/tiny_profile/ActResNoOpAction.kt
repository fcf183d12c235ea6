/*
 * Provides a callback that does nothing and returns Unit when invoked.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

internal object ActResNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
