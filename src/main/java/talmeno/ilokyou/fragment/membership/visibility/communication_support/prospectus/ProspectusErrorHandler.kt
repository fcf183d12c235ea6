/*
 * Error callback for prospectus requests: it takes btnShow out of its loading state, then shows
 * the CallError against the fragment's root view.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

internal class ProspectusErrorHandler(
    private val fragment: MyProspectusInfoFragment
) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        with(fragment) {
            bind.btnShow.isLoading(false)
            it.showError(requireView())
        }
    }
}
