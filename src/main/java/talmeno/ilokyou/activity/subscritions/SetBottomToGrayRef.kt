/*
 * Adapts a bound setBottomToGray reference into a one-argument function value that passes the
 * boolean on unchanged.
 */
package talmeno.ilokyou.activity.subscritions

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetBottomToGrayRef(
    receiver: Any
) : FunctionReferenceImpl(
        1,
        receiver,
        SubscriptionsActivity::class.java,
        "setBottomToGray",
        "setBottomToGray(Z)V",
        0
), (Boolean) -> Any? {
    /**
     * The receiver cast throws if the receiver is not a SubscriptionsActivity.
     */
    override fun invoke(p1: Boolean) {
        (receiver as SubscriptionsActivity).setBottomToGray(p1)
    }
}
