/*
 * Shows a mixed list of subtitles, titles and thematic entries in a RecyclerView, each item's enum
 * ordinal serving as its view type. Submitted lists are diffed in the background by
 * AsyncListDiffer. Click callbacks are handed to content holders at creation, so they should be
 * set before the first list arrives.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ItemThematicsBinding
import talmeno.ilokyou.databinding.ThematicListTitleBinding
import talmeno.ilokyou.entity.ThematicsModel

class AllThematicsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a content holder is created, so reassigning it later does not reach existing
     * holders.
     */
    var onClick: (ThematicsModel) -> Unit = { }
    var onClickShare: () -> Unit = { }

    companion object {
        @JvmStatic
        val callBack = object : DiffUtil.ItemCallback<ThematicItem>() {
            override fun areItemsTheSame(
                oldItem: ThematicItem,
                newItem: ThematicItem
            ): Boolean = oldItem.thematic == newItem.thematic

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ThematicItem, newItem: ThematicItem): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    /**
     * Notifies this adapter of changes itself, so no notify calls appear here.
     */
    private val listDiffer = AsyncListDiffer(this, callBack)
    override fun getItemCount(): Int = listDiffer.currentList.size

    // The view type is the ordinal of the item's ViewTypesThematic entry
    override fun getItemViewType(position: Int): Int =
        listDiffer.currentList[position].thematic.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on the view type coming from the same item's enum, so every subtype
        // must pair with the entry that creates its holder.
        when (val item = listDiffer.currentList[position]) {
            is ThematicSubTitle -> (holder as AllThematicSubTitleViewHolder).config()
            is ThematicTitleItem -> (holder as AllThematicTitleViewHolder).config(item.name)
            is ThematicsModel -> (holder as AllThematicContentViewHolder).config(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Used only as a parent during inflation; attachToRoot is false, so the view is never
        // added to it.
        val layout = FrameLayout(parent.context)
        return when (ViewTypesThematic.entries[viewType]) {
            ViewTypesThematic.SUBTITLE -> AllThematicSubTitleViewHolder(
                ThematicListTitleBinding.inflate(
                    LayoutInflater.from(layout.context), layout, false
                )
            )

            ViewTypesThematic.TITLE -> AllThematicTitleViewHolder(
                ThematicListTitleBinding.inflate(
                    LayoutInflater.from(layout.context), layout, false
                )
            )

            ViewTypesThematic.THEMATIC -> AllThematicContentViewHolder(
                ItemThematicsBinding.inflate(
                    LayoutInflater.from(layout.context), layout, false
                ), onClick, onClickShare
            )
        }
    }

    /**
     * The list is replaced asynchronously; getItemCount reflects it only after diffing finishes.
     */
    fun submitList(list: List<ThematicItem>) {
        listDiffer.submitList(list)
    }
}
