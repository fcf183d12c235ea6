/*
 * Save button action. It either finishes at once when nothing changed, or uploads the preferences
 * through the view model with success and failure callbacks.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.util.PimpMyToast

class SaveClickAction(private val fragment: AppearanceDfFragment) : () -> Unit {
    override fun invoke() {
        when {
            // A new logo counts as present when headerLogoFile is non-null. If the flag and color
            // are unchanged and there is no new logo, no network call is made.
            fragment.viewModel.preferenceOrdersNew.displayGeneratedByAv == fragment.viewModel.preferenceOrdersOld.value!!.displayGeneratedByAv &&
                    fragment.viewModel.preferenceOrdersNew.mainColor == fragment.viewModel.preferenceOrdersOld.value!!.mainColor &&
                    fragment.viewModel.preferenceOrdersNew.headerLogoFile == null -> {
                PimpMyToast(fragment.requireContext()).greenTopToast("Les paramètres d’apparence des devis et factures ont été enregistrés.")
                fragment.bind.btnSave.setLoading(false)
                // Unregisters the back callback before popping, so the unsaved-changes check does
                // not run on the way out.
                fragment.onBackPressDispatcher.remove()
                fragment.activity?.apply {
                    supportFragmentManager.popBackStack()
                }
            }
            else -> fragment.viewModel.saveOrderPreferencePost(fragment.imageUri,SaveSuccessAction(fragment),SaveFailureAction(fragment),fragment.bind.switchPhone.isChecked )
        }
    }
}
