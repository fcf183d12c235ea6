/*
 * Finishes the subscriptions activity on invocation if the shared cancel flag still reads true.
 */
package talmeno.ilokyou.activity.subscritions

import kotlin.jvm.internal.Ref

internal class CheckUnpaidCloseIfCancelledAlt(
    private val isCancel: Ref.BooleanRef,
    private val activity: SubscriptionsActivity
) : () -> Unit {
    override fun invoke() {
        if (isCancel.element) {
            activity.finish()
        }
    }

}
