/*
 * Passes each CallError to SubscriptionsFragment.onError; OnErrorResumeSuccess uses it as the
 * failure callback when refetching form data.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.api.CallError

internal class OnErrorPropagate(
    private val fragment: SubscriptionsFragment,
) : (CallError) -> Unit {
    override fun invoke(err: CallError) {
        fragment.onError(err)
    }
}
