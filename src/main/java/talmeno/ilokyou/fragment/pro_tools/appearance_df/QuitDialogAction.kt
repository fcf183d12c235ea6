/*
 * Confirm-quit button action: it unregisters the back callback, then pops the back stack through
 * the dialog's activity, if the dialog has one.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.util.GenericPopUpDialog

class QuitDialogAction(
    private val callback: BackPressCallback,
    private val dialog: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {
        callback.remove()
        dialog.activity?.supportFragmentManager?.popBackStack()
    }
}
