package talmeno.ilokyou.activity.main_activity

import talmeno.ilokyou.util.GenericPopUpDialog

//dismisses the cgvu dialog and shows the cgvu confirmation dialog
internal class CgvuDialogDismissAndShow(private val dialog: GenericPopUpDialog, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Dismissed first so both dialogs are never shown together.
        dialog.dismissAllowingStateLoss()
        // Built fresh on each call.
        MainActivity.generateCgvuConfirmationDialog(activity).show(activity.supportFragmentManager)
    }
}
