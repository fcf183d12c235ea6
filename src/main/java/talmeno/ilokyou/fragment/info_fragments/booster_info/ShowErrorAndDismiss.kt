/*
 * Handles a failed call made from the pop-up. It stops the button's loading state, shows the error
 * on the fragment's root view and closes the dialog.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.showError

internal class ShowErrorAndDismiss(
    private val fragment: BoosterInfoFragment,
    private val dialog: GenericPopUpDialog
): (CallError) -> Unit {
    override fun invoke(err: CallError) {
        fragment.bind.btnValid.setLoading(false)
        err.showError(fragment.bind.root)
        // The state-loss variant lets the dismissal go through even if the fragment's state has
        // already been saved.
        dialog.dismissAllowingStateLoss()
    }

}
