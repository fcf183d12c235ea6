/*
 * Failure path given to resumePauseFetch: ignores the error's contents, dismisses the dialog, and
 * finishes the fragment's activity if it is still attached.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorResumeFailure(
    private val dialog: GenericPopUpDialog,
    private val fragment: SubscriptionsFragment,
) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        dialog.dismissAllowingStateLoss()
        fragment.activity?.finish()
    }
}
