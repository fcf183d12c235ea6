/*
 * Binds one picture tile: with a non-null card, it loads the small picture URL into imgPhoto with
 * 8dp rounding and hides pbLoading once the load either succeeds or fails. The description is
 * hidden on every call. A failed load also clears the click listener on root.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ProfileFragmentPhotoItemBinding
import talmeno.ilokyou.entity.ProspectusInfo
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.load

class PhotoItemViewHolder(val bind: ProfileFragmentPhotoItemBinding) : RecyclerView.ViewHolder(bind.root){

    fun configure(card: ProspectusInfo.PictureDetails?) {
        bind.imgPhoto.forceLayout()
        bind.run {
            // With a null card nothing is loaded, so pbLoading keeps whatever visibility it
            // already had.
            card?.let {
                imgPhoto.load(it.pictureUrls?.small){
                    rounded8Dp()
                    setOnSuccess {
                        pbLoading.ensureGone()
                    }
                    setOnError {
                        root.setOnClickListener(null)
                        pbLoading.ensureGone()
                    }
                }
            }
            tvDescription.ensureGone()
        }
    }
}
