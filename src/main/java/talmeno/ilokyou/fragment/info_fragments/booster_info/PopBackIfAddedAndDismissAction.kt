/*
 * Dialog callback that pops the activity back stack only while the dialog is added, then dismisses
 * the dialog in either case.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.util.GenericPopUpDialog

internal class PopBackIfAddedAndDismissAction(
    private val dialog: GenericPopUpDialog,
    private val fragment: BoosterInfoFragment
) : () -> Unit {

    override fun invoke() {
        if (dialog.isAdded) {
            fragment.requireActivity().supportFragmentManager.popBackStack()
        }

        dialog.dismissAllowingStateLoss()
    }

}
