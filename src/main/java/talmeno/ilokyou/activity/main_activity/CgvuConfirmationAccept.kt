package talmeno.ilokyou.activity.main_activity

import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

//accepts the cgvu from the cgvu confirmation dialog
internal class CgvuConfirmationAccept(private val activity: MainActivity, private val dialog: GenericPopUpDialog) : () -> Unit {
    override fun invoke() {
        // On failure only a toast shows; the dialog stays open and needAcceptCgvu is kept.
        activity.viewModel.accept({
            PimpMyToast(dialog.context).error(it)
        }, {
            dataHolder().currentUser.needAcceptCgvu = false
            // Allows state loss, so a late callback won't throw.
            dialog.dismissAllowingStateLoss()
            //cgvu has been accepted at this point, continue with the showcase
            MainActivity.checkShowCase(activity)
        })
    }
}
