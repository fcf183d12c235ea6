/*
 * Dismisses the pop-up, even when state is already saved, then finishes the subscriptions
 * activity.
 */
package talmeno.ilokyou.activity.subscritions

import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorDismissAndFinishActivityAlt(
    private val popUp: GenericPopUpDialog,
    private val activity: SubscriptionsActivity
) : () -> Unit {
    override fun invoke() {
        popUp.dismissAllowingStateLoss()
        activity.finish()
    }

}
