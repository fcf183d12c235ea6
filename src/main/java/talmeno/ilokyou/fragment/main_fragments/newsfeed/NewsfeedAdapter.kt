/*
 * Shows a paged stream of Item values in a RecyclerView, where each item's ViewType decides which
 * layout and holder are built. getItemViewType turns an item's ViewType into its ordinal.
 * onCreateViewHolder turns that ordinal back into a ViewType, inflates the matching binding and
 * wraps it in a holder that receives delegate and, for search cards, sourceType. onBindViewHolder
 * then hands the item's payload to that holder, chosen by the item's class. Holders read
 * sourceType and delegate when they are created, so both should be set before the list first lays
 * out, because holders built earlier keep the references they were given.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import talmeno.ilokyou.databinding.MainFlowHorizontalRecyclerBinding
import talmeno.ilokyou.databinding.NewsFeedHeaderBinding
import talmeno.ilokyou.databinding.NewsfeedBlogItemBinding
import talmeno.ilokyou.databinding.NewsfeedFlashItemBinding
import talmeno.ilokyou.databinding.NewsfeedPrivateSearchItemBinding
import talmeno.ilokyou.databinding.NewsfeedSearchItemBinding
import talmeno.ilokyou.databinding.NewsfeedSondageItemBinding
import talmeno.ilokyou.databinding.ViewChargingItemBinding
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType.*
import talmeno.ilokyou.fragment.main_fragments.elements.allo_flash.AlloFlash
import talmeno.ilokyou.fragment.main_fragments.elements.allo_flash.AlloFlashViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.blog.Blog
import talmeno.ilokyou.fragment.main_fragments.elements.blog.BlogViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.charging.ChargingHolder
import talmeno.ilokyou.fragment.main_fragments.elements.header_post.HeaderPostSearchHolder
import talmeno.ilokyou.fragment.main_fragments.elements.mdv.ThematicNF
import talmeno.ilokyou.fragment.main_fragments.elements.mdv.ThematicsViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.search.PrivateSearch
import talmeno.ilokyou.fragment.main_fragments.elements.search.PrivateSearchViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.search.Search
import talmeno.ilokyou.fragment.main_fragments.elements.search.SearchViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.sondage.Sondage
import talmeno.ilokyou.fragment.main_fragments.elements.sondage.SondageViewHolder
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom

class NewsfeedAdapter :
    PagingDataAdapter<Item, RecyclerView.ViewHolder>(
        ITEM_DIFF_CALLBACK
    ) {
    /**
     * Read only when a SearchViewHolder is created; every other holder ignores it.
     */
    var sourceType = SearchDetailFrom.PerimetersFeed
    /**
     * Passed unchanged to holders, so holders created while this is null receive null.
     */
    var delegate: NewsFeedAdaptersDelegate? = null
    val loadRetryStateFlow = MutableStateFlow(false)


    // View types are ViewType ordinals, mapped back in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        // Positions at or past itemCount and null placeholder items both map to ordinal 0, the
        // first ViewType entry.
        return if (position < itemCount)
            getItem(position)?.viewType?.ordinal ?: 0
        else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemCount < position - 1) return
        // getItem can return null for a placeholder; no branch below matches null, so the holder
        // is left as it was.
        val item = getItem(position)

        // The holder was picked from the item's viewType, but this branch is picked from its
        // class. Each cast therefore assumes that class always reports the matching ViewType, and
        // a mismatch throws ClassCastException. Header and charging items have no branch, so their
        // holders are never configured here.
        when (item) {
            is Search -> {
                (holder as SearchViewHolder).configure(item.searchCardResult)
            }

            is PrivateSearch -> {
                (holder as PrivateSearchViewHolder).configure(item.privateSearchCardResult)
            }

            is ThematicNF -> {
                (holder as ThematicsViewHolder).configure(item.thematicList)
            }

            is Blog -> {
                (holder as BlogViewHolder).configure(item.blogCardResult)
            }

            is AlloFlash -> {
                (holder as AlloFlashViewHolder).configure(item.newsCardResult)
            }

            is Sondage -> {
                (holder as SondageViewHolder).configure(item.item)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Full-width row with wrap-content height, used as the root view for every holder except
        // SONDAGE.
        val container = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        // ViewType.entries throws IndexOutOfBoundsException when viewType is not a valid ordinal.
        val viewHolder: RecyclerView.ViewHolder =

            when (ViewType.entries[viewType]) {
                HEADER_POST_SEARCH -> {
                    // Inflating with attachToParent true adds the layout inside container, so
                    // container becomes the holder's itemView.
                    val binding =
                        NewsFeedHeaderBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            true
                        )
                    HeaderPostSearchHolder(
                        container,
                        binding, delegate
                    )
                }

                SEARCH -> {
                    val binding =
                        NewsfeedSearchItemBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            true
                        )


                    // Only this holder receives sourceType, so search cards know which feed they
                    // were opened from.
                    SearchViewHolder(
                        container,
                        binding,
                        sourceType,
                        delegate,
                    )
                }

                PRIVATE_SEARCH -> {
                    val binding =
                        NewsfeedPrivateSearchItemBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            true
                        )

                    // The fixed false flag is passed on to the holder; this adapter never passes
                    // true.
                    PrivateSearchViewHolder(
                        container,
                        binding, delegate, false
                    )
                }

                MDV -> {
                    val binding =
                        MainFlowHorizontalRecyclerBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            true
                        )

                    ThematicsViewHolder(
                        container,
                        binding, delegate
                    )
                }

                // Loading row: it gets no delegate and no item data, since onBindViewHolder has no
                // branch for it.
                CHARGING -> {
                    val binding =
                        ViewChargingItemBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            true
                        )

                    ChargingHolder(
                        container,
                        binding
                    )
                }

                BLOG_ARTICLE -> {
                    val binding =
                        NewsfeedBlogItemBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            true
                        )
                    BlogViewHolder(
                        container,
                        binding,
                        delegate
                    )
                }

                ALLO_FLASH -> {
                    val binding =
                        NewsfeedFlashItemBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            true
                        )

                    AlloFlashViewHolder(container, binding, delegate)
                }

                SONDAGE -> {
                    // Here attachToParent is false, so container only supplies layout params, and
                    // the holder is built from the binding alone.
                    val binding =
                        NewsfeedSondageItemBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            false
                        )

                    SondageViewHolder(binding, delegate)
                }

                else -> {
                    // Reached for any valid ViewType without a branch above.
                    throw IllegalArgumentException("Wrong type of file")
                }
            }
        return viewHolder

    }

    companion object {
        /**
         * Paging uses this to diff successive pages and decide which rows to insert, remove or
         * rebind.
         */
        private val ITEM_DIFF_CALLBACK: DiffUtil.ItemCallback<Item> =
            object : DiffUtil.ItemCallback<Item>() {
                @SuppressLint("DiffUtilEquals")

                override fun areContentsTheSame(
                    oldItem: Item,
                    newItem: Item
                ): Boolean = oldItem.hashCode() == newItem.hashCode()


                override fun areItemsTheSame(
                    oldItem: Item,
                    newItem: Item
                ): Boolean {
                    // Identity is only the view type: two SEARCH cards, for example, count as the
                    // same item, and areContentsTheSame alone decides whether the row is rebound.
                    return oldItem.viewType == newItem.viewType
                }
            }
    }
}
