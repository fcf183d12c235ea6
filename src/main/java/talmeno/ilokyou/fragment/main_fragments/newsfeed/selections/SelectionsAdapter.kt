/*
 * Paging adapter that turns a stream of feed Item objects into RecyclerView rows, picking a holder
 * class for each ViewType. The ordinal of an item's ViewType serves as the RecyclerView view type.
 * onCreateViewHolder maps that number back to the enum, inflates the matching binding into a
 * FrameLayout and builds the holder, passing delegate and sourceType as they stand at that moment.
 * onBindViewHolder then casts the holder back by the item's class and hands it the item's card
 * data. DiffUtil compares items by view type and hash code.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed.selections

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import talmeno.ilokyou.databinding.AdProToolsViewBinding
import talmeno.ilokyou.databinding.NewsfeedBlogItemBinding
import talmeno.ilokyou.databinding.NewsfeedFlashItemBinding
import talmeno.ilokyou.databinding.NewsfeedPrivateSearchItemBinding
import talmeno.ilokyou.databinding.NewsfeedSearchItemBinding
import talmeno.ilokyou.databinding.PromotionBoosterItemBinding
import talmeno.ilokyou.databinding.SelectionsConvertItemBinding
import talmeno.ilokyou.databinding.SelectionsNoResultItemBinding
import talmeno.ilokyou.databinding.ViewChargingItemBinding
import talmeno.ilokyou.databinding.ViewEditSelectItemBinding
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType.*
import talmeno.ilokyou.fragment.main_fragments.elements.ad_pro_tools.AdProToolsViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.allo_flash.AlloFlash
import talmeno.ilokyou.fragment.main_fragments.elements.allo_flash.AlloFlashViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.blog.Blog
import talmeno.ilokyou.fragment.main_fragments.elements.blog.BlogViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.charging.ChargingHolder
import talmeno.ilokyou.fragment.main_fragments.elements.convert_to_premier.ConvertToPremierViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.edit_filter.EditSelectHolder
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.NoResultSelectionsItem
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.NoResultSelectionsViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.promotion_booster.PromotionBooster
import talmeno.ilokyou.fragment.main_fragments.elements.promotion_booster.PromotionBoosterViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.search.PrivateSearch
import talmeno.ilokyou.fragment.main_fragments.elements.search.PrivateSearchViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.search.Search
import talmeno.ilokyou.fragment.main_fragments.elements.search.SearchViewHolder
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom

class SelectionsAdapter() : PagingDataAdapter<Item, RecyclerView.ViewHolder>(ITEM_DIFF_CALLBACK) {

    /**
     * Handed to most holders only when they are created, so it must be set before the first rows
     * are laid out; a later assignment reaches only holders created afterwards.
     */
    var delegate: NewsFeedAdaptersDelegate? = null

    override fun getItemViewType(position: Int): Int {
        // The ordinal is turned back into a ViewType in onCreateViewHolder, so reordering the
        // ViewType entries changes these numbers. A null item, which PagingDataAdapter returns for
        // a placeholder not yet loaded, yields 0, the first ViewType entry.
        return getItem(position)?.viewType?.ordinal ?: 0
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        // Payloads go unused: the base implementation forwards to the two-argument
        // onBindViewHolder, so a partial update still performs a full bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Read only when a SEARCH holder is created; changing it does not affect SearchViewHolders
     * that already exist.
     */
    var sourceType: SearchDetailFrom = SearchDetailFrom.MyPerimeters

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row is a FrameLayout as wide as the list and as tall as its content. Each binding
        // below inflates into it with attachToParent true, so the frame is the parent of the item
        // layout.
        val layout = FrameLayout(parent.context)
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var binding: ViewBinding
        // Inverse of getItemViewType: the int is an ordinal of ViewType, so the ordinal of
        // BLOG_ARTICLE comes back as BLOG_ARTICLE and gets a BlogViewHolder.
        val viewType = ViewType.entries[viewType]
        var viewHolder: RecyclerView.ViewHolder


        // Any ViewType without a branch here throws IllegalArgumentException, so a new entry needs
        // its own branch before items of that type reach the list.
        when (viewType) {
            SEARCH -> {
                binding = NewsfeedSearchItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = SearchViewHolder(layout, binding, sourceType, delegate)
            }
            PRIVATE_SEARCH -> {
                binding = NewsfeedPrivateSearchItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = PrivateSearchViewHolder(layout, binding, delegate, true)
            }
            ALLO_FLASH -> {
                binding = NewsfeedFlashItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = AlloFlashViewHolder(layout, binding, delegate)
            }
            BLOG_ARTICLE -> {
                binding = NewsfeedBlogItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = BlogViewHolder(layout, binding, delegate)
            }

            NO_RESLUT_SELEC -> {
                binding = SelectionsNoResultItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = NoResultSelectionsViewHolder(layout, binding, delegate)
            }

            CONVERT_TO_PREMIER -> {
                binding = SelectionsConvertItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = ConvertToPremierViewHolder(layout, binding, delegate)
            }

            AD_PRO_TOOLS -> {
                binding = AdProToolsViewBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                // AdProToolsViewHolder and ChargingHolder are built without the delegate.
                viewHolder = AdProToolsViewHolder(layout, binding)
            }

            CHARGING -> {
                binding = ViewChargingItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = ChargingHolder(layout, binding)
            }

            EDIT_SELECT -> {
                binding = ViewEditSelectItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = EditSelectHolder(layout, binding, delegate)
            }

            PROMOTION_BOOSTER -> {
                binding = PromotionBoosterItemBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout, true)
                viewHolder = PromotionBoosterViewHolder(layout, binding, delegate)
            }
            else -> throw IllegalArgumentException("Wrong type of file")
        }



        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Nothing is bound while the item is null, so the holder keeps whatever it showed before.
        item ?: return
        // Each cast assumes the holder was created for this item's viewType; if an item's class
        // and viewType disagree, the cast fails with ClassCastException. Classes not matched here
        // fall to the empty branch, so their holders are set up only at creation.
        when (item) {
            is Search -> (holder as SearchViewHolder).configure(item.searchCardResult)
            is Blog -> (holder as BlogViewHolder).configure(item.blogCardResult)
            is AlloFlash -> (holder as AlloFlashViewHolder).configure(item.newsCardResult)
            is NoResultSelectionsItem -> (holder as NoResultSelectionsViewHolder).configure(item.type)
            is PrivateSearch -> (holder as PrivateSearchViewHolder).configure(item.privateSearchCardResult)
            is PromotionBooster -> (holder as PromotionBoosterViewHolder).configure()
            else -> {}
        }
    }



    companion object {
        private val ITEM_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            // Any two items with the same viewType count as the same item. For example, replacing
            // one Search with another Search at a position is treated as an update of that item,
            // not as a removal plus an insertion, and the contents check then decides whether to
            // rebind.
            override fun areItemsTheSame(
                oldItem: Item,
                newItem: Item
            ): Boolean =
                oldItem.viewType == newItem.viewType


            // Contents match when the hash codes match, so each Item class's hashCode decides
            // whether a change is noticed. The annotation silences Android lint's DiffUtilEquals
            // check for this comparison.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: Item,
                newItem: Item
            ): Boolean = oldItem.hashCode() == newItem.hashCode()
        }
    }
}
