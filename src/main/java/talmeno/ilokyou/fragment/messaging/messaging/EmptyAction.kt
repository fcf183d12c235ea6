/*
 * A no-argument callback, visible only inside this file, that does nothing.
 */
package talmeno.ilokyou.fragment.messaging.messaging

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
