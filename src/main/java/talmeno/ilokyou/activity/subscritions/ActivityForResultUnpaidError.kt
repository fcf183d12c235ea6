/*
 * Forwards a call error unchanged to the subscriptions activity's own onError handling.
 */
package talmeno.ilokyou.activity.subscritions

import talmeno.ilokyou.api.CallError

internal class ActivityForResultUnpaidError(private val activity: SubscriptionsActivity) : (CallError) -> Unit {
    override fun invoke(err: CallError) {
        activity.onError(err)
    }
}
