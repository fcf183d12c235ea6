package talmeno.ilokyou.fragment.profile.view_profile

import talmeno.ilokyou.util.GenericPopUpDialog

/**
 * A reference to dismiss the "Limit Reached" pop up dialog.
 *
 * @param dialog The pop up.
 */
@JvmName("DismissLimitReachedPopUp")
internal fun DismissLimitReachedPopUp(dialog: GenericPopUpDialog) = fun() {
    // Dismissing while allowing state loss does not throw after state is saved.
    dialog.dismissAllowingStateLoss()
}
