/*
 * Dismisses the pop-up, then finishes its activity; the finish is skipped if no activity is
 * attached.
 */
package talmeno.ilokyou.activity.subscritions

import talmeno.ilokyou.util.GenericPopUpDialog

internal class OnErrorDismissAndFinishPopUp(private val popUp: GenericPopUpDialog) : () -> Unit {
    override fun invoke() {
        this.popUp.dismissAllowingStateLoss()
        this.popUp.activity?.finish()
    }
}
