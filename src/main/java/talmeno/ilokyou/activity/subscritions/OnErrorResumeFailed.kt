/*
 * When the resume call fails, the error is ignored, the pop-up is dismissed and the subscriptions
 * activity finishes.
 */
package talmeno.ilokyou.activity.subscritions

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorResumeFailed(
    private val popUp: GenericPopUpDialog,
    private val activity: SubscriptionsActivity
) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        this.popUp.dismissAllowingStateLoss()
        this.activity.finish()
    }
}
