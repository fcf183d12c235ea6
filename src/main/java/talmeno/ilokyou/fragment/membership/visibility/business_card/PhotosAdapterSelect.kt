/*
 * Two-column grid of pictures where tapping a tile toggles its selection. Selection state lives in
 * the delegate: onSelectChange receives the request, and selection is read back both on bind and
 * after each tap. A selected tile shows its 1-based place in selection and an overlay. Tiles not
 * in selection show neither.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.getScreenSize
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ProfileFragmentPhotoItemBinding
import talmeno.ilokyou.entity.ProspectusInfo
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

class PhotosAdapterSelect(delegate: DelegatePhotoSelectAdapter) :
    RecyclerView.Adapter<PhotoItemViewHolder>(),
    DelegatePhotoSelectAdapter by delegate {

    /**
     * Nullable list; null counts as zero items, so onBindViewHolder is never reached for it.
     */
    private var itemList: List<ProspectusInfo.PictureDetails>? = listOf()

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    fun updateList(list: List<ProspectusInfo.PictureDetails>?) {
        this.itemList = list
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) {
        val item = itemList?.get(position)
        holder.configure(item)
        item?.run {
            // The badge shows index plus one: an id at index 0 of selection shows "1", and one at
            // index 2 shows "3".
            if (selection.contains(this.id)) {
                val pos = selection.indexOf(this.id)
                holder.bind.run {
                    tvSelectedPos.text = (pos + 1).toString()
                    tvSelectedPos.ensureVisible()
                    viewSelect.ensureVisible()
                }

            } else {
                holder.bind.run {
                    tvSelectedPos.ensureGone()
                    viewSelect.ensureGone()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemViewHolder {

        val binding = ProfileFragmentPhotoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Two columns across the screen width
        with(parent.context.getScreenSize()) {
            // Tile width is (screen width minus gu_6) / 2. For example, a 1080 px screen with a 48
            // px gu_6 gives 516 px per tile.
            binding.layoutRoot.layoutParams = binding.layoutRoot.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = (x - dimenPx(R.dimen.gu_6)) / 2
            }
        }

        val holder = PhotoItemViewHolder(binding)
        holder.bind.layoutRoot.setOnDebouncedClickListener {
            // Position is read at tap time rather than captured when the holder is created,
            // because the holder is recycled across items. It is NO_POSITION while the item is
            // being removed or a data change is still pending layout.
            val position = holder.absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnDebouncedClickListener
            val item = itemList?.get(position)
            // A visible badge means the tile is selected, so the flag sent is its opposite:
            // tapping a selected tile requests deselection.
            onSelectChange(!binding.tvSelectedPos.isVisible, item)
            item?.run {
                // Selection is re-read after the delegate call, so the badge and overlay follow
                // whatever the delegate actually decided.
                if (selection.contains(this.id)) {
                    val pos = selection.indexOf(id)
                    binding.run {
                        tvSelectedPos.text = (pos + 1).toString()
                        tvSelectedPos.ensureVisible()
                        viewSelect.ensureVisible()
                    }
                } else {
                    binding.run {
                        tvSelectedPos.ensureGone()
                        viewSelect.ensureGone()
                    }
                }
            }
        }

        return holder
    }

}
