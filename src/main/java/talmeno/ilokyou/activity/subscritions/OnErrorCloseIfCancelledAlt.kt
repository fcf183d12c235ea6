/*
 * Checks the shared cancel flag when invoked and finishes the subscriptions activity only if it is
 * true.
 */
package talmeno.ilokyou.activity.subscritions

import kotlin.jvm.internal.Ref

internal class OnErrorCloseIfCancelledAlt(
    private val isCancel: Ref.BooleanRef,
    private val activity: SubscriptionsActivity
) : () -> Unit {
    override fun invoke() {
        if (isCancel.element) {
            activity.finish()
        }
    }

}
