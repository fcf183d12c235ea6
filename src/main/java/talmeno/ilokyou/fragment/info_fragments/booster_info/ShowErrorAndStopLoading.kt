/*
 * Handles a failed call. The error is shown on the fragment's root view, and then the validate
 * button leaves its loading state.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

internal class ShowErrorAndStopLoading(
    private val fragment: BoosterInfoFragment
): (CallError) -> Unit {
    override fun invoke(err: CallError) {
        err.showError(fragment.bind.root)
        fragment.bind.btnValid.setLoading(false)
    }

}
