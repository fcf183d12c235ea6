package talmeno.ilokyou.fragment.profile.view_profile

import talmeno.ilokyou.util.GenericPopUpDialog

/**
 * A reference to dismiss the "Already Reviewed" pop up dialog.
 *
 * @param dialog The pop up.
 */
@JvmName("DismissAlreadyReviewedPopUp")
internal fun DismissAlreadyReviewedPopUp(dialog: GenericPopUpDialog) = fun() {
    // Dismissing while allowing state loss does not throw after state is saved.
    dialog.dismissAllowingStateLoss()
}
