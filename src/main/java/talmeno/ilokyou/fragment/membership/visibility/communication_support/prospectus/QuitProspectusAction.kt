/*
 * Handles the quit modal's discard choice. It logs a tracking event and clears all five temporary
 * uploads, so a later patch call sends null for their ids. It then pops the back stack and
 * dismisses the dialog.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.util.GenericPopUpDialog

class QuitProspectusAction(
    private val fragment: MyProspectusInfoFragment,
    private val dialog: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {

        fragment.matomoTracker.trackEvent(
            "Prospectus Infos",
            "Quit",
            "Quit modal"
        )
        fragment.viewModel.tempProspectusAvatar = null
        fragment.viewModel.tempProspectusImage1 = null
        fragment.viewModel.tempProspectusImage2 = null
        fragment.viewModel.tempProspectusImage3 = null
        fragment.viewModel.tempProspectusImage4 = null
        fragment.parentFragmentManager.popBackStack()
        dialog.dismissAllowingStateLoss()
    }
}
