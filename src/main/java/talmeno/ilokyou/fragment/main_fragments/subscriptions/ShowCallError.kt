/*
 * Handles a failed call. It triggers cbVm.fetch(), shows the CallError against the fragment's root
 * view, runs onFinish, and then dismisses the pop-up allowing state loss, in the same order as
 * ReactivatedToast.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.showError

internal class ShowCallError(
    private val fragment: ManageSubsFragment,
    private val onFinish: () -> Unit,
    private val popUpDialog: GenericPopUpDialog
) : (CallError) -> Unit {

    override fun invoke(error: CallError) {
        fragment.cbVm.fetch()
        error.showError(fragment.bind.root)
        onFinish.invoke()
        popUpDialog.dismissAllowingStateLoss()
    }
}
