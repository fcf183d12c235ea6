/*
 * Error callback that clears the print button's loading state and then shows the call error
 * against the fragment's root view.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

private class MyProspectusInfoFragmentSetupListeners52 constructor(private val fragment: MyProspectusInfoFragment) :
    Function1<CallError, Unit> {
    override fun invoke(error: CallError) {
        fragment.bind.btnPrint.isLoading(false)
        error.showError(fragment.requireView())
    }
}
