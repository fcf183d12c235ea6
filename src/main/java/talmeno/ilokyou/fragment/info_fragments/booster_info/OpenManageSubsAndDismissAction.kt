/*
 * Dialog callback that leaves the booster info screen for ManageSubsFragment with no forced view,
 * then closes the dialog.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment.Companion.ForceOpenView
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog

internal class OpenManageSubsAndDismissAction(
    private val dialog: GenericPopUpDialog,
    private val fragment: BoosterInfoFragment
) : () -> Unit {

    override fun invoke() {
        // The activity back stack is popped only while the dialog is still added; a detached
        // dialog skips the pop.
        if (dialog.isAdded) {
            fragment.requireActivity().supportFragmentManager.popBackStack()
        }

        fragment.parentFragmentManager.replace(
            ManageSubsFragment.create(ForceOpenView.None)
        )

        // Dismissal comes last and allows state loss, so it still goes through after the activity
        // state is saved.
        dialog.dismissAllowingStateLoss()
    }

}
