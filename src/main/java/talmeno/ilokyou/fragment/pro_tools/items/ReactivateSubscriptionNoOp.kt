/*
 * Provides a stateless callback object whose invocation performs no work.
 */
package talmeno.ilokyou.fragment.pro_tools.items

object ReactivateSubscriptionNoOp : (() -> Unit) {
    override fun invoke() {
            /* No-op */
    }
}
