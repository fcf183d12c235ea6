/*
 * Feeds a paged list of network-screen items into a RecyclerView, building one holder per item
 * view type and configuring it from the item's subtype. The view type ordinal travels from
 * getItemViewType to onCreateViewHolder. Neighbor-trend rows keep their inner list's scroll
 * position: onViewRecycled stores the layout manager state by position, and the next bind at that
 * position restores it.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.databinding.MyNetworkEmptyStateFilterBinding
import talmeno.ilokyou.databinding.MyNetworkFidAvInformationBinding
import talmeno.ilokyou.databinding.MyNetworkViewHolderBinding
import talmeno.ilokyou.databinding.ParentCategoriesViewHolderBinding
import talmeno.ilokyou.databinding.ViewChargingItemBinding
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType
import talmeno.ilokyou.fragment.main_fragments.elements.charging.ChargingHolder
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.av_information.MyFid
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.av_information.MyNetworkFid
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.my_favorite.MyFavorite
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.my_favorite.MyFavoriteViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.neighbor_trend.NeighborTrend
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.neighbor_trend.NeighborTrendViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.parent_categories.ParentCategories
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.parent_categories.ParentCategoriesViewHolder
import talmeno.ilokyou.fragment.main_fragments.elements.no_result.NoResultFilterViewHolder

class MyNetworkAdapter : PagingDataAdapter<Item, RecyclerView.ViewHolder>(callBack) {

    companion object {
        @JvmStatic
        val callBack = object : DiffUtil.ItemCallback<Item>() {
            // Any two items with the same view type count as the same row, so DiffUtil matches
            // rows by type rather than identity; whether their contents changed is decided by
            // hashCode alone.
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.viewType == newItem.viewType
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.hashCode() == newItem.hashCode()
        }
    }
    /**
     * Neighbor-trend holders get a property reference to this, so they see values assigned after
     * the holder was created.
     */
    var searchAddress: AddressModel? = null
    /**
     * Like delegate, this is handed to holders only when they are created, so it should be set
     * before items are shown; holders that already exist keep the value they got.
     */
    var actRes: ActivityResultLauncher<Intent>? = null
    // Saved scroll state of the nested lists, keyed by adapter position
    private val scrollStates = HashMap<String, Parcelable?>()
    var delegate: MyNetworkAdaptersDelegate? = null

    /**
     * Null items such as paging placeholders give -1. Otherwise onCreateViewHolder turns the
     * ordinal back into a ViewType, so both sides rely on the same enum order.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.viewType?.ordinal ?: -1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Item subtypes without a branch here get no binding. Each cast assumes the holder was
        // built for that item's view type.
        when (item) {
            is ParentCategories -> (holder as ParentCategoriesViewHolder).config(item.item)
            is MyFavorite -> (holder as MyFavoriteViewHolder).config(item.item)
            is MyFid -> (holder as MyNetworkFid).config(true)

            is NeighborTrend -> {
                if (holder is NeighborTrendViewHolder) {
                    holder.config(item.item)
                    // This is the state saved in onViewRecycled. For example, a row recycled at
                    // position 3 is restored from key "3" when position 3 is bound again.
                    val state = scrollStates[position.toString()]
                    state?.let {
                        val rvHolderLayoutManager = holder.bind.rvHolder.layoutManager
                        rvHolderLayoutManager?.onRestoreInstanceState(it)
                    }
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder is built inside a new FrameLayout that is full width and as tall as its
        // content. The first three types inflate without attaching to it, while the last three
        // inflate into it and receive it as their view.
        return FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.let {
            when(ViewType.entries[viewType]) {
                ViewType.MY_FAVORITE -> MyFavoriteViewHolder(MyNetworkViewHolderBinding.inflate(LayoutInflater.from(it.context), it, false))
                ViewType.PARENT_CATEGORIES -> ParentCategoriesViewHolder(
                    ParentCategoriesViewHolderBinding.inflate(LayoutInflater.from(it.context), it, false), delegate)
                ViewType.NEIGHBOR_TREND -> NeighborTrendViewHolder(MyNetworkViewHolderBinding.inflate(LayoutInflater.from(it.context), it, false),
                    ::searchAddress, actRes, CreateSearchActivity.Companion.StartContext.OfferersBtn, delegate)
                ViewType.CHARGING -> ChargingHolder(it, ViewChargingItemBinding.inflate(LayoutInflater.from(it.context), it, true))
                ViewType.FID -> MyNetworkFid(it, MyNetworkFidAvInformationBinding.inflate(LayoutInflater.from(it.context), it, true))
                ViewType.NO_RESULT_FILTER -> NoResultFilterViewHolder(it, MyNetworkEmptyStateFilterBinding.inflate(LayoutInflater.from(it.context), it, true))
                else -> throw IllegalArgumentException("Wrong type of file : ${ViewType.entries[viewType]}")
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is NeighborTrendViewHolder) {
            // The key is the holder's position at recycle time, which the next bind at that
            // position reads back.
            val position = holder.absoluteAdapterPosition.toString()
            scrollStates[position] = holder.bind.rvHolder.layoutManager?.onSaveInstanceState()
        }
    }
}
