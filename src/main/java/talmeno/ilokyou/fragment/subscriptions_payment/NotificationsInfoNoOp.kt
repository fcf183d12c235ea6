/*
 * Stateless function object whose call does nothing, usable as an empty callback.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

internal object NotificationsInfoNoOp : () -> Unit {
    override fun invoke() {}
}
