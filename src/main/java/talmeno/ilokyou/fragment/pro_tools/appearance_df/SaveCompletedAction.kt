/*
 * After a completed save, shows a green success toast, stops the save button's loading state,
 * unregisters the back callback and pops the stack.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.util.PimpMyToast

class SaveCompletedAction(private val fragment: AppearanceDfFragment) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.requireContext())
            .greenTopToast("Les paramètres d’apparence des devis et factures ont été enregistrés.")
        fragment.bind.btnSave.setLoading(false)
        fragment.onBackPressDispatcher.remove()
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
