/*
 * Success callback for an avatar crop upload: it stores the returned picture details in the view
 * model as the pending avatar, whose id QuitAndSave later sends, and shows the large URL in place
 * of the progress bar.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.entity.ProspectusInfo
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load

internal class CroppedPicSuccess(private val fragment: MyProspectusInfoFragment) : (ProspectusInfo.PictureDetails) -> Unit {
    override fun invoke(tmp: ProspectusInfo.PictureDetails) {
        fragment.viewModel.tempProspectusAvatar = tmp
        fragment.bind.btnChangePic.ensureVisible()
        // Cleared because a new picture is now pending; SaveProspectusSuccess sets it back to true
        // after a save.
        fragment.isDataSpendToBack = false
        fragment.bind.tvErrorImage.ensureGone()
        fragment.bind.imgAvatar.load(tmp.pictureUrls?.large, AvatarImageLambda)
        fragment.bind.imgAvatar.ensureVisible()
        fragment.bind.pgbAvatar.ensureGone()
    }
}
