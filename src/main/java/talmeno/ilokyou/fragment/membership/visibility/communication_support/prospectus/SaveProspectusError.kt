/*
 * Error callback for the prospectus save: it shows the call error on the quit dialog's view and
 * leaves the form and cache unchanged.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.showError

internal class SaveProspectusError(private val dialog: GenericPopUpDialog) : (CallError) -> Unit {

    override fun invoke(it: CallError) {
        it.showError(dialog.requireView())
    }
}
