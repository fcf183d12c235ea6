/*
 * Completes a slot upload when the server returns picture details. It stores them in the slot's
 * tempProspectusImage field. It undoes the progress state set by handleProfilePictureResult by
 * showing the photo and center views and hiding that slot's progress bar. It then loads the small
 * image with rounded corners and hides the photo error.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.widget.ImageView
import talmeno.ilokyou.entity.ProspectusInfo
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.load

internal class ProfilePictureUploadedHandler(
    private val imageView: ImageView,
    private val fragment: MyProspectusInfoFragment
) : (ProspectusInfo.PictureDetails) -> Unit {
    override fun invoke(details: ProspectusInfo.PictureDetails) {
        // A view that is none of the four slots skips the stored details and visibility changes,
        // but still gets the image load.
        when (imageView) {
            fragment.bind.imgPhoto1 -> {
                fragment.viewModel.tempProspectusImage1 = details
                ViewUtils.ensureVisible(fragment.bind.imgPhoto1)
                ViewUtils.ensureVisible(fragment.bind.imgPhoto1Center)
                ViewUtils.ensureGone(fragment.bind.pgbImage1)
            }
            fragment.bind.imgPhoto2 -> {
                fragment.viewModel.tempProspectusImage2 = details
                ViewUtils.ensureVisible(fragment.bind.imgPhoto2)
                ViewUtils.ensureVisible(fragment.bind.imgPhoto2Center)
                ViewUtils.ensureGone(fragment.bind.pgbImage2)
            }
            fragment.bind.imgPhoto3 -> {
                fragment.viewModel.tempProspectusImage3 = details
                ViewUtils.ensureVisible(fragment.bind.imgPhoto3)
                ViewUtils.ensureVisible(fragment.bind.imgPhoto3Center)
                ViewUtils.ensureGone(fragment.bind.pgbImage3)
            }
            fragment.bind.imgPhoto4 -> {
                fragment.viewModel.tempProspectusImage4 = details
                ViewUtils.ensureVisible(fragment.bind.imgPhoto4)
                ViewUtils.ensureVisible(fragment.bind.imgPhoto4Center)
                ViewUtils.ensureGone(fragment.bind.pgbImage4)
            }
        }
        // The load runs after the slot's view has been made visible again.
        imageView.load(details.pictureUrls?.small, ProfilePictureCornerRadiusAfterUpload)

        ViewUtils.ensureGone(fragment.bind.tvErrorImagePhotos)
    }
}
