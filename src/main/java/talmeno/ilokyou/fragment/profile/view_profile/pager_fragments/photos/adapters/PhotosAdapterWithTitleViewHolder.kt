/*
 * Holds one titled section: the category becomes the title, and its pictures go into a nested
 * RecyclerView whose flexbox layout wraps the fixed-width cards into rows.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.photos.adapters

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import talmeno.ilokyou.databinding.ProfileFragmentPhotoHolderBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.users.ProfileUser

class PhotosAdapterWithTitleViewHolder(
    val bind: ProfileFragmentPhotoHolderBinding,
    val galleryPictureDetails: (GalleryPicture) -> Unit,
) : RecyclerView.ViewHolder(bind.root) {
    init {
        bind.rvPhotos.layoutManager = FlexboxLayoutManager(bind.root.context)
    }

    fun configure(item: ProfileUser.RealList) = with(bind) {
        tvTitle.text = item.category
        // Each bind builds a fresh PhotosAdapter and hands it the outer callback, so taps on
        // nested cards reach the section adapter's handler.
        rvPhotos.adapter =
            PhotosAdapter(galleryPictureDetails).apply { updateList(item.picture) }
    }


}
