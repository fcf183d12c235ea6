/*
 * Binds one neighbor-trend row of the network list: a title, a subtitle and a horizontal carousel
 * of that trend's items, fed through NeighborTrendAdapter. The holder creates the carousel adapter
 * once and reuses it. config stores the current item and pushes its items and category ID into
 * that adapter. Tapping the watch-all button, the title or the description builds a
 * NeighborTrendDestination from the stored item and launches it through actRes. config must run
 * before any of those taps can work, since watchAll reads the lateinit item.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.neighbor_trend

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.databinding.MyNetworkViewHolderBinding
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkAdaptersDelegate
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.ensureVisible

class NeighborTrendViewHolder(
    val bind: MyNetworkViewHolderBinding,
    val searchAddress:() -> AddressModel?,
    val actRes: ActivityResultLauncher<Intent>?,
    val startContext: CreateSearchActivity.Companion.StartContext,
    var delegate: MyNetworkAdaptersDelegate? = null
) : RecyclerView.ViewHolder(bind.root) {

    private lateinit var item: NewsfeedItems.NeighborTrendList

    private val context = bind.root.context

    /**
     * Because init reads this property, the adapter is built during construction, with the
     * delegate value the constructor received.
     */
    private val adapter by lazy{
        NeighborTrendAdapter(
            context,
            searchAddress,
            actRes,
            startContext = startContext,
            delegate
        )
    }

    init {
        bind.btnWatchAll.ensureVisible()
        // The button is wired here, once per holder, but it only works after config has set item;
        // a tap before that throws UninitializedPropertyAccessException.
        bind.btnWatchAll.setOnDebouncedClickListener { watchAll() }
        bind.rvHolder.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            .apply {
                isItemPrefetchEnabled = true
                // Prefetches up to four carousel items ahead of scrolling.
                initialPrefetchItemCount = 4
            }
        bind.rvHolder.adapter = adapter
    }

    /**
     * The destination always uses OfferersWatchAll as its start context, not the holder's
     * startContext. searchAddress is called at tap time, so it passes the current address, which
     * may be null.
     */
    private fun watchAll() {
        val detail = NeighborTrendFragment.Companion.TrendInfo(
            categoryId =  item.categoryID,
            name = item.title,
            startContext = CreateSearchActivity.Companion.StartContext.OfferersWatchAll
        )
        // When actRes is null, the tap does nothing.
        actRes?.launch(
            NavigatorActivity.newIntent(
            context = bind.root.context,
                destination = NeighborTrendDestination(
                    cat = detail,
                    searchAddress = searchAddress(),
                )
            )
        )
    }


    fun config(item: NewsfeedItems.NeighborTrendList){
        this.item = item
        bind.tvTitle.text = item.title
        bind.tvTitle.removeDrawable()

        bind.tvDescription.ensureVisible()
        bind.tvDescription.text = item.subtitle
        // These listeners are set again on every bind, and each replaces the previous one.
        bind.tvTitle.setOnDebouncedClickListener { watchAll() }
        bind.tvDescription.setOnDebouncedClickListener { watchAll() }
        // Hands both the item list and the category ID to the shared adapter, so recycling the
        // holder refreshes the carousel in place.
        adapter.updateItem(item.items, item.categoryID)
    }
}
