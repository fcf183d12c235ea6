/*
 * Dialog callback that always pops the activity back stack, whether or not the dialog is added,
 * then dismisses it.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.util.GenericPopUpDialog

internal class PopBackAndDismissAction(
    private val fragment: BoosterInfoFragment,
    private val dialog: GenericPopUpDialog
) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().supportFragmentManager.popBackStack()
        dialog.dismissAllowingStateLoss()
    }

}
