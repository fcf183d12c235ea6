/*
 * Empty callback that takes no arguments and performs no action when invoked.
 */
package talmeno.ilokyou.activity.subscritions

internal object PaymentCancelledNoOp : () -> Unit {
    override fun invoke() {
    }
}
