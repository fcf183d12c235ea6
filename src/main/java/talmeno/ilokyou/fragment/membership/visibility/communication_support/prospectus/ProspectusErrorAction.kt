/*
 * Shows a failed call's error on the dialog's view; requireView throws if the dialog has no view
 * at that moment.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.showError

class ProspectusErrorAction(
    private val dialog: GenericPopUpDialog
) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        error.showError(dialog.requireView())
    }
}
