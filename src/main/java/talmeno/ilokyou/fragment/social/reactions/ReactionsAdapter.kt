/*
 * Drives a RecyclerView of reactions that mixes user header rows with neighbor offeror cards. Each
 * item's ReacViewType ordinal becomes its view type. onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the item back to the concrete class that holder expects.
 * updateItem and clear replace the whole list and force a full refresh.
 */
package talmeno.ilokyou.fragment.social.reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.OfferorViewItemBinding
import talmeno.ilokyou.databinding.ReactionItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.fragment.profile.offeror_card.OfferorViewHolder
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

class ReactionsAdapter(val startContext: CreateSearchActivity.Companion.StartContext) :
    Adapter<ViewHolder>() {

  /**
   * This list is only ever replaced, never changed in place. The header click handler reads it at
   * click time, so it sees the list current at that moment.
   */
  private var items = listOf<ReactionItem>()

  internal fun clear() {
    items = listOf()
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * Neighbor maps to 0 and Header to 1. onCreateViewHolder matches on the same ordinals, so
   * reordering the enum keeps both sides in step.
   */
  override fun getItemViewType(position: Int): Int {
    return items[position].reacViewType.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // Used only as the parent when inflating header rows, which gives them full-width,
    // wrap-content layout params.
    val layout = FrameLayout(parent.context).apply { layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
    return when(viewType) {
      ReacViewType.Neighbor.ordinal -> {
        val bind = OfferorViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Zeroes the card's horizontal margins so it spans the list width.
        bind.root.updateLayoutParams<MarginLayoutParams> {
          marginStart = 0
          marginEnd = 0
        }
        bind.boosterSticker.setImageResource(R.drawable.ic_boost_gradiant_royal_purple)
        OfferorViewHolder(bind, true).apply {
          selectable = false
        }
      }
      ReacViewType.Header.ordinal -> {
        HeaderViewHolder(ReactionItemBinding.inflate(LayoutInflater.from(layout.context), layout, false)).also { h ->
          h.bind.layoutUser.preconfigure()
          h.bind.root.setOnDebouncedClickListener {
            // A holder that is being removed or is not laid out reports NO_POSITION, and indexing
            // items with that value would throw.
            if (h.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnDebouncedClickListener
            // Opens the profile of the clicked user; a missing id falls back to -1
            it.context?.let { ctx -> ctx.startActivity(NavigatorActivity.newIntent(ctx, items[h.absoluteAdapterPosition].let { it as UserHeaderItem.UserHeaderViewEntity }.userId.let { userId -> ProfileDestination((userId ?: -1L).toString(), ProfileData()) })) }
          }
        }
      }
      else -> throw Error("Unknown View Type")
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (holder) {
      is HeaderViewHolder -> {
        // The casts assume the view type matched the item class. Header items must be
        // UserHeaderViewEntity and Neighbor items NeighborTrendItem, or the cast throws.
        holder.bind.layoutUser.configure(items[position] as UserHeaderItem.UserHeaderViewEntity, false)
      }
      is OfferorViewHolder -> {
        holder.config(items[position] as NewsfeedItems.NeighborTrendList.NeighborTrendItem)
        // These run after config, so the visible button row and the fixed action label are applied
        // last.
        ViewUtils.ensureVisible(holder.bind.layoutButton)
        holder.bind.btnAction.setIconDrw(null)
        holder.bind.btnAction.setText("Poster une demande")
      }
    }
  }

  /**
   * Swaps in the whole list and redraws every row, so pass the complete list rather than a delta.
   */
  fun updateItem(items: List<ReactionItem>) {
    this.items = items
    notifyDataSetChanged()
  }

}
