/*
 * Closes the given pop-up dialog when invoked, even after its host saved state.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.util.GenericPopUpDialog

internal class DismissPopUpAction(private val dialog: GenericPopUpDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
