/*
 * Takes the validate button out of its loading state and closes the pop-up dialog.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.util.GenericPopUpDialog

internal class StopLoadingAndDismiss(
    private val fragment: BoosterInfoFragment,
    private val dialog: GenericPopUpDialog
): () -> Unit {
    override fun invoke() {
        fragment.bind.btnValid.setLoading(false)
        dialog.dismissAllowingStateLoss()
    }

}
