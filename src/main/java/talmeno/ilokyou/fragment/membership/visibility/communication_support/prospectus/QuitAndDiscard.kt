/*
 * Handler for the discard choice of the quit dialog: it logs the event, leaves the screen, clears
 * all five pending pictures so none reaches a later save, and closes the dialog.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.util.GenericPopUpDialog

internal class QuitAndDiscard(private val fragment: MyProspectusInfoFragment, private val dialog: GenericPopUpDialog): () -> Unit {

    override fun invoke() {
        fragment.matomoTracker.trackEvent("Prospectus Infos", "Quit", "Quit modal")
        fragment.parentFragmentManager.popBackStack()
        fragment.viewModel.tempProspectusAvatar = null
        fragment.viewModel.tempProspectusImage1 = null
        fragment.viewModel.tempProspectusImage2= null
        fragment.viewModel.tempProspectusImage3 = null
        fragment.viewModel.tempProspectusImage4 = null
        // Allowing state loss lets the dismissal go ahead even if the host state is already saved
        // after the pop.
        dialog.dismissAllowingStateLoss()
    }
}
