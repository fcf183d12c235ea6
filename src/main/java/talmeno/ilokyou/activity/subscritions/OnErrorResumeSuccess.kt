/*
 * After a successful resume, it shows a green confirmation toast and refetches the form data,
 * passing any errors to onError. It then dismisses the pop-up.
 */
package talmeno.ilokyou.activity.subscritions

import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class OnErrorResumeSuccess(
    private val activity: SubscriptionsActivity,
    private val popUp: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {
        PimpMyToast(activity.context)
            .greenTopToast("Votre abonnement a été réactivé")
        activity.viewModel.fetchFormData(OnErrorResumeRetryErrorRelay(activity))
        popUp.dismissAllowingStateLoss()
    }
}
