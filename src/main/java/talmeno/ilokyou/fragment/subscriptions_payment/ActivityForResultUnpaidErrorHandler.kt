/*
 * Forwards each CallError it receives, unchanged, to SubscriptionsFragment.onError, so that method
 * can serve as a function value.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.api.CallError

internal class ActivityForResultUnpaidErrorHandler(
    private val fragment: SubscriptionsFragment,
) : (CallError) -> Unit {
    override fun invoke(err: CallError) {
        fragment.onError(err)
    }
}
