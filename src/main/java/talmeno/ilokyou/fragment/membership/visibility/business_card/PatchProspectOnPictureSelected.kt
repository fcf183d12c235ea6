/*
 * On a picture selection, clears the view model's selected pictures, refreshes the fragment's
 * picture display, then patches the prospect with the show-rating checkbox state.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import talmeno.ilokyou.entity.ProspectusInfo

internal class PatchProspectOnPictureSelected(private val fragment: BusinessCardEditionFragment) : (ProspectusInfo.PictureDetails?) -> Unit {
    override fun invoke(details: ProspectusInfo.PictureDetails?) {
        fragment.viewModel.selectedPics.clear()
        fragment.updateSelectedPics()
        fragment.viewModel.patchProspect(
            fragment.bind.cbShowRating.isChecked,
            {
                fragment.activity?.setResult(666)
                fragment.enableLIstener = true
            },
            {
                // Second callback only re-enables the listener flag, leaving the activity result
                // as it was.
                fragment.enableLIstener = true
            }
        )
    }
}
