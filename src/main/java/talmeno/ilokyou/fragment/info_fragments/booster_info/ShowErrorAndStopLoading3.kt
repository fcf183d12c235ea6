/*
 * Handles an error the same way as the other ShowErrorAndStopLoading classes: the message goes to
 * the root view, then the loading indicator stops.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

internal class ShowErrorAndStopLoading3(
    private val fragment: BoosterInfoFragment
): (CallError) -> Unit {
    override fun invoke(err: CallError) {
        err.showError(fragment.bind.root)
        fragment.bind.btnValid.setLoading(false)
    }

}
