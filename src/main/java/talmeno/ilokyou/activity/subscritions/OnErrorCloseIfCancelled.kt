/*
 * The flag is read at call time, so the subscriptions activity finishes only if cancel is still
 * true.
 */
package talmeno.ilokyou.activity.subscritions

import kotlin.jvm.internal.Ref

internal class OnErrorCloseIfCancelled(
    private val isCancel: Ref.BooleanRef,
    private val activity: SubscriptionsActivity
) : () -> Unit {
    override fun invoke() {
        if (isCancel.element) {
            activity.finish()
        }
    }

}
