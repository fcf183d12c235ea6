/*
 * Calls the view model's resumePauseFetch with OnErrorResumeFailed for errors and
 * OnErrorResumeSuccess for success, both bound to this activity and pop-up.
 */
package talmeno.ilokyou.activity.subscritions

import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorResumePaymentFlow(
    private val activity: SubscriptionsActivity,
    private val popUp: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {
        activity.viewModel
            .resumePauseFetch(
                OnErrorResumeFailed(popUp, activity),
                OnErrorResumeSuccess(activity, popUp)
            )
    }

}
