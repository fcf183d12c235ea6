/*
 * Shows one gallery picture as a card: the description fills the text view, and the picture is
 * loaded into the image view with a gu_1 corner radius on every corner.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.photos.adapters

import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ProfileFragmentPhotoItemBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder
import talmeno.ilokyou.util.extensions.load

class PhotoItemViewHolder(val bind: ProfileFragmentPhotoItemBinding) :
    RecyclerView.ViewHolder(bind.root) {

    fun configure(card: GalleryPicture) = with(bind) {
        tvDescription.text = card.description
        imgPhoto.load(card.picture) {
            cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.ALL)
        }
        // Clipping to the outline makes the image view's outline trim what it draws.
        imgPhoto.clipToOutline = true
    }

}
