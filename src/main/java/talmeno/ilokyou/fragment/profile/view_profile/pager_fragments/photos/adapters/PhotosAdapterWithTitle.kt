/*
 * Shows one titled section per ProfileUser.RealList, each with its own nested grid of pictures,
 * and draws a separator under every section except the last. onItemClick must be assigned before
 * any holder is created. onCreateViewHolder copies its current value into each holder, so
 * assigning it later does not reach holders that already exist.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.photos.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ProfileFragmentPhotoHolderBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.extensions.ViewUtils

class PhotosAdapterWithTitle :
    RecyclerView.Adapter<PhotosAdapterWithTitleViewHolder>() {
    private var itemList: List<ProfileUser.RealList> = listOf()

    var onItemClick: (GalleryPicture) -> Unit = { }


    override fun getItemCount(): Int = itemList.size

    fun updateList(list: List<ProfileUser.RealList>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PhotosAdapterWithTitleViewHolder, position: Int) {
        val list = itemList[position]
        holder.configure(list)
        // Last category has no separator below it
        if (list == itemList.last()) {
            ViewUtils.ensureGone(holder.bind.separatorDesc)
        } else {
            // Holders are recycled, so one that last showed the final section may still have its
            // separator hidden; this branch makes it visible again.
            holder.bind.separatorDesc.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): PhotosAdapterWithTitleViewHolder {
        val binding = ProfileFragmentPhotoHolderBinding
            .inflate(LayoutInflater.from(parent.context),
                parent, false)
        return PhotosAdapterWithTitleViewHolder(binding, onItemClick)

    }

}
