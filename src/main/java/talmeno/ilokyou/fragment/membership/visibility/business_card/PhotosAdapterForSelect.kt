/*
 * Outer adapter that shows one row per gallery category. Each row is a
 * PhotosAdapterWithTitleViewHolder that builds its own inner photo grid. The adapter passes itself
 * as the delegate to every holder it creates, so all rows share one DelegatePhotoSelectAdapter and
 * therefore one selection.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ProfileFragmentPhotoHolderBinding
import talmeno.ilokyou.entity.ProspectusInfo

class PhotosAdapterForSelect(delegate: DelegatePhotoSelectAdapter) :
    RecyclerView.Adapter<PhotosAdapterWithTitleViewHolder>(),
    DelegatePhotoSelectAdapter by delegate {

    var itemList = listOf<ProspectusInfo.GalleryPicture>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun updateList(list: List<ProspectusInfo.GalleryPicture>) {
        this.itemList = list
        // The whole list is replaced, so every row rebinds and each inner grid is handed a fresh
        // list.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PhotosAdapterWithTitleViewHolder, position: Int) {
        holder.configure(itemList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotosAdapterWithTitleViewHolder {

        val binding = ProfileFragmentPhotoHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotosAdapterWithTitleViewHolder(binding, this)
    }

}
