/*
 * Invoking this callback has no effect; it only satisfies a no-argument function type.
 */
package talmeno.ilokyou.activity.subscritions

internal object PaymentRefusedNoOp : () -> Unit {
    override fun invoke() {
    }
}
