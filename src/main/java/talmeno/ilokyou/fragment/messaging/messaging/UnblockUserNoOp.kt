/*
 * A shared do-nothing callback for places where a () -> Unit is required but no action should
 * follow.
 */
package talmeno.ilokyou.fragment.messaging.messaging

internal object UnblockUserNoOp : () -> Unit {
    override fun invoke() = Unit
}
