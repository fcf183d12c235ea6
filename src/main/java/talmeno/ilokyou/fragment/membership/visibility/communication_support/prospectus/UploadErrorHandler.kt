/*
 * Reports an upload CallError through showError on the fragment's root view; requireView throws if
 * that view no longer exists.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

internal class UploadErrorHandler(private val fragment: MyProspectusInfoFragment) :
    (CallError) -> Unit {
    override fun invoke(error: CallError) {
        error.showError(fragment.requireView())
    }
}
