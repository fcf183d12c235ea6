/*
 * Finishes the subscriptions activity when invoked, but only while the shared cancel flag is true.
 */
package talmeno.ilokyou.activity.subscritions

import kotlin.jvm.internal.Ref

internal class CheckUnpaidCloseIfCancelled(
    private val isCancel: Ref.BooleanRef,
    private val activity: SubscriptionsActivity
) : () -> Unit {
    override fun invoke() {
        if (isCancel.element) {
            activity.finish()
        }
    }

}
