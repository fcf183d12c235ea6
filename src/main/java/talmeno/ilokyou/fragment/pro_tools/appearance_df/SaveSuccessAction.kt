/*
 * Success callback passed to saveOrderPreferencePost. It toasts the confirmation, stops the save
 * button's loading state, unregisters the back callback and pops the screen.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.util.PimpMyToast

class SaveSuccessAction(private val fragment: AppearanceDfFragment) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.requireContext()).greenTopToast("Les paramètres d’apparence des devis et factures ont été enregistrés.")
        fragment.bind.btnSave.setLoading(false)
        fragment.onBackPressDispatcher.remove()
        fragment.activity?.apply {
            supportFragmentManager.popBackStack()
        }
    }
}
