/*
 * Runs after the booster request from the pop-up succeeds. It clears the parent back stack, shows
 * the success screen built from the view model's values, then closes the dialog.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.fragment.app.FragmentManager
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog

internal class ShowSuccessAndDismiss(
    private val fragment: BoosterInfoFragment,
    private val dialog: GenericPopUpDialog
): (String) -> Unit {
    override fun invoke(result: String) {
        // Go to the success screen
        fragment.parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Each !! throws if that field is still null. All four must be set before this callback
        // fires.
        fragment.parentFragmentManager.replace( SuccesBoosterSubscriptionFragment
            .create(
                fragment.viewModel.price!!,
                fragment.viewModel.userHadOneFreeMonthBooster!!,
                fragment.viewModel.lastSelectedItem!!,
                fragment.viewModel.from!!
            ))

        // The dialog is closed only after navigation has been requested.
        dialog.dismissAllowingStateLoss()
    }

}
