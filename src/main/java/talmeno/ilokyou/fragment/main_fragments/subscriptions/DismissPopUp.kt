/*
 * Runs the onFinish callback first, then dismisses the pop-up with dismissAllowingStateLoss, which
 * still dismisses after the host's state has been saved.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import talmeno.ilokyou.util.GenericPopUpDialog

internal class DismissPopUp(
    private val onFinish: () -> Unit,
    private val popUpDialog: GenericPopUpDialog
) : () -> Unit {

    override fun invoke() {
        onFinish.invoke()
        popUpDialog.dismissAllowingStateLoss()
    }
}
