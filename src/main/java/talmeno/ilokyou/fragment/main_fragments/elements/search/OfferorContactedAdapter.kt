/*
 * Shows offeror cards, each as wide as the screen less a margin, and reports a tapped card's user
 * id through onItemClick. submitList swaps in the whole list and redraws every row. Binding resets
 * the images to placeholders and attaches click handlers for the card and its header. Recycling
 * disposes the avatar's Compose content.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.OfferorViewItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.profile.offeror_card.setUpHeader
import talmeno.ilokyou.util.Screen
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setHeWi
import talmeno.ilokyou.util.extensions.setMargin
import talmeno.ilokyou.util.setOnDebouncedClickListener

class OfferorContactedAdapter() :
    RecyclerView.Adapter<DataBindingViewHolder<OfferorViewItemBinding>>() {

    private var items: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem> = emptyList()
    var onItemClick: ((Long) -> Unit) = {}

    override fun getItemCount(): Int = items.size

    fun submitList(newList: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem>) {
        items = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<OfferorViewItemBinding>,
        position: Int
    ) {
        val item = items[position]

        holder.binding.apply {
            // Rows without a booster today keep the title's space as INVISIBLE only when some
            // other item has one, so the cards line up. For example, with [false, true] row 0 is
            // INVISIBLE and row 1 is VISIBLE. With no booster items, the title is GONE.
            tvBoosterTitle.visibility = when {
                item.isBoosterToday -> View.VISIBLE
                items.any { it.isBoosterToday } -> View.INVISIBLE
                else -> View.GONE
            }
            tvBoosterTitle.removeDrawable()
            // Rows are reused, so the placeholders clear any images left by a previous item.
            img1.setImageResource(R.drawable.ic_picture_place_holder)
            img2.setImageResource(R.drawable.ic_picture_place_holder)

            /**handle select item */
            layoutRoot.setOnDebouncedClickListener { onItemClick.invoke(item.userId) }
            holder.binding.setUpHeader(item.headerItem, item.catPics) {
                // The position is read at tap time and checked against NO_POSITION and the current
                // list size, because the list may have been replaced after binding.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < items.size) onItemClick(items[pos].userId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<OfferorViewItemBinding> {
        val binding =
            OfferorViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        /**setup view width*/
        val screenWidth =
            Screen(parent.context).widthPixels - dimenPx(R.dimen.gu_13)

        binding.root.setHeWi(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            screenWidth
        )

        binding.root.setMargin(
            0,
            dimenPx(R.dimen.gu_1),
            dimenPx(R.dimen.gu_2),
            dimenPx(R.dimen.gu_1)
        )

        // The button area is hidden on every card this adapter creates.
        ViewUtils.ensureGone(binding.layoutButton)
        return DataBindingViewHolder(binding)
    }

    override fun onViewRecycled(holder: DataBindingViewHolder<OfferorViewItemBinding>) {
        // Frees the avatar's composition when the row leaves the screen, before it is rebound to
        // another item.
        holder.binding.imgAvatarWelcome.disposeComposition()
    }
}
