/*
 * Passes errors from the form-data refetch straight to the activity's onError.
 */
package talmeno.ilokyou.activity.subscritions

import talmeno.ilokyou.api.CallError

internal class OnErrorResumeRetryErrorRelay(private val activity: SubscriptionsActivity) :
    (CallError) -> Unit {
    override fun invoke(err: CallError) {
        activity.onError(err)
    }

}
