/*
 * Calls viewModel.resumePauseFetch with failure and success handlers bound to the same fragment
 * and dialog: failure closes the activity, success refreshes.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorResumePause(
    private val fragment: SubscriptionsFragment,
    private val dialog: GenericPopUpDialog,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.resumePauseFetch(
            OnErrorResumeFailure(dialog, fragment),
            OnErrorResumeSuccess(fragment, dialog)
        )
    }
}
