/*
 * Adapts a bound showErrorToast reference into a two-argument function value.
 */
package talmeno.ilokyou.activity.subscritions

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnCreateErrorToastRef(
    receiver: Any
) : FunctionReferenceImpl(2,
        receiver,
        SubscriptionsActivity::class.java,
        "showErrorToast",
        "showErrorToast(Ljava/lang/String;Z)V",
        0
), (String?, Boolean) -> Any? {
    /**
     * Casts the receiver, so any receiver that is not a SubscriptionsActivity throws
     * ClassCastException here.
     */
    override fun invoke(p1: String?, p2: Boolean) {
        (this.receiver as SubscriptionsActivity).showErrorToast(p1, p2)
    }
}
