/*
 * A no-argument callback whose invoke body is empty, so calling it changes nothing.
 */
package talmeno.ilokyou.activity.subscritions

internal object PaymentUnknownErrorNoOp : () -> Unit {
    override fun invoke() {
    }
}
