/*
 * Applies known picture details to one of the four prospectus photo slots. It resets the
 * fragment's isDataSpendToBack flag and hides the photo error. It then loads the small image into
 * the given view, stores the details in the matching tempProspectusImage field on the view model,
 * and shows that slot's center view.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.widget.ImageView
import talmeno.ilokyou.entity.ProspectusInfo
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.load

internal class ProfilePictureDetailsHandler(
    private val fragment: MyProspectusInfoFragment,
    private val imageView: ImageView?
) : (ProspectusInfo.PictureDetails?) -> Unit {
    override fun invoke(details: ProspectusInfo.PictureDetails?) {
        fragment.isDataSpendToBack = false
        ViewUtils.ensureGone(fragment.bind.tvErrorImagePhotos)
        // Both the view and the details are asserted non-null here, so a null for either throws
        // after the flag reset and error hiding have already run.
        imageView!!.load(details!!.pictureUrls?.small, ProfilePictureCornerRadius)
        // Slots are matched by view identity. A view that is none of the four still gets the
        // image, but no details are stored.
        if (imageView == fragment.bind.imgPhoto1) {
            fragment.viewModel.tempProspectusImage1 = details
            ViewUtils.ensureVisible(fragment.bind.imgPhoto1Center)
        } else if (imageView == fragment.bind.imgPhoto2) {
            fragment.viewModel.tempProspectusImage2 = details
            ViewUtils.ensureVisible(fragment.bind.imgPhoto2Center)
        } else if (imageView == fragment.bind.imgPhoto3) {
            fragment.viewModel.tempProspectusImage3 = details
            ViewUtils.ensureVisible(fragment.bind.imgPhoto3Center)
        } else if (imageView == fragment.bind.imgPhoto4) {
            fragment.viewModel.tempProspectusImage4 = details
            ViewUtils.ensureVisible(fragment.bind.imgPhoto4Center)
        }
    }
}
