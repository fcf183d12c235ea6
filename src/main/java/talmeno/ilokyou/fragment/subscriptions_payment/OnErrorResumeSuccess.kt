/*
 * Runs after resumePauseFetch succeeds: reloads form data with errors routed to onError, shows a
 * green confirmation toast, then dismisses the dialog while leaving the activity open.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class OnErrorResumeSuccess(
    private val fragment: SubscriptionsFragment,
    private val dialog: GenericPopUpDialog,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchFormData(OnErrorPropagate(fragment))
        PimpMyToast(fragment.requireContext()).greenTopToast("Votre abonnement a été réactivé")
        dialog.dismissAllowingStateLoss()
    }
}
