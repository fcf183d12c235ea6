/*
 * Shows a flat list of gallery pictures as cards and passes a tapped card's picture to the
 * supplied callback. updateList swaps in a whole new list and rebinds every row. onBindViewHolder
 * hands each position's picture to PhotoItemViewHolder.configure. Each click handler reads
 * itemList at tap time, so it uses the list that is current then.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.photos.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.getScreenSize
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ProfileFragmentPhotoItemBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener

class PhotosAdapter(
    private val onItemClick: (GalleryPicture) -> Unit,
) : RecyclerView.Adapter<PhotoItemViewHolder>() {

    private var itemList: List<GalleryPicture> = listOf()

    override fun getItemCount() = itemList.size

    fun updateList(list: List<GalleryPicture>) {
        itemList = list
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) =
        holder.configure(itemList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemViewHolder {
        val binding = ProfileFragmentPhotoItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // Width comes from the whole screen, not the parent. For example, a 1080 px screen with
        // gu_6 at 48 px gives (1080 - 48) / 2 = 516 px per card.
        val screenWidth = parent.context.getScreenSize().x
        // Two items per row
        val itemWidth = (screenWidth - dimenPx(R.dimen.gu_6)) / 2
        binding.layoutRoot.updateLayoutParams {
            width = itemWidth
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        ViewUtils.ensureGone(binding.pbLoading)
        return PhotoItemViewHolder(binding).apply {
            bind.layoutRoot.setOnDebouncedClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION means the holder is no longer bound to an adapter position, so the
                // tap is ignored rather than indexing the list.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(itemList[position])
                }
            }
        }

    }
}
