/*
 * Intercepts back presses on the appearance screen. When the activity's back stack holds exactly
 * one entry and the display flag, main color or header logo differs between the new and saved
 * preferences, it shows a quit confirmation dialog. Otherwise it pops the stack directly.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import androidx.activity.OnBackPressedCallback

import talmeno.ilokyou.R
import talmeno.ilokyou.util.GenericPopUpDialog

class BackPressCallback(private val fragment: AppearanceDfFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // With a single entry on the back stack, unsaved appearance changes need a confirmation
        if (fragment.activity?.supportFragmentManager?.backStackEntryCount == 1) {
            // preferenceOrdersOld.value must be non-null here, since each !! throws otherwise. A
            // change in any one of the three fields is enough to trigger the dialog.
            if (fragment.viewModel.preferenceOrdersNew.displayGeneratedByAv != fragment.viewModel.preferenceOrdersOld.value!!.displayGeneratedByAv ||
                fragment.viewModel.preferenceOrdersNew.mainColor != fragment.viewModel.preferenceOrdersOld.value!!.mainColor ||
                fragment.viewModel.preferenceOrdersNew.headerLogoFile != fragment.viewModel.preferenceOrdersOld.value!!.headerLogoFile  ){
                val dialog =
                    GenericPopUpDialog()
                dialog.title = "Quitter"
                dialog.message = "En quittant cet écran, vos paramètres d’apparence des devis et factures ne seront pas sauvegardée. Souhaitez-vous vraiment quitter ?"
                dialog.addTextViewButton(fragment.getString(R.string.cancel_cta), null, CancelButtonAction)
                dialog.addTextViewButton("Quitter", R.color.negative, QuitDialogAction(this, dialog))
                dialog.show(fragment.childFragmentManager)
            }
            else {
                // Unregisters this callback first so it stops intercepting, then pops the screen.
                remove()
                fragment.activity?.apply {
                    this.supportFragmentManager?.popBackStack()
                }
            }
            return
        }
        // With any other back stack count, or no activity, back pops without checking for unsaved
        // changes.
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
