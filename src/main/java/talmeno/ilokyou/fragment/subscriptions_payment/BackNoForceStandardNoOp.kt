/*
 * Stateless function object whose call does nothing, usable as an empty callback.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

internal object BackNoForceStandardNoOp : () -> Unit {
    override fun invoke() {}
}
