/*
 * Feeds a RecyclerView with trend items, showing each NeighborTrendItem as an offeror card and
 * every other item as an info row. getItemViewType picks 0 or 1, onCreateViewHolder inflates the
 * layout for that number, and onBindViewHolder fills the holder it gets back. isAvailableNowActive
 * and category are pushed into offeror holders on each bind, so callers should set them before
 * calling updateItem. updateItem swaps the list and redraws every row.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.databinding.MyNetworkFidAvInformationBinding
import talmeno.ilokyou.databinding.OfferorViewItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.NeighborTrendList.NeighborTrendItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.TrendItem
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoFragment
import talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterFragment
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.neighbor_trend.NeighborTrendFidViewHolder
import talmeno.ilokyou.fragment.profile.offeror_card.OfferorViewHolder
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.fragmentManager
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class NeighborTrendFragAdapter(
    val startContext: CreateSearchActivity.Companion.StartContext = CreateSearchActivity.Companion.StartContext.Unknown
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by every adapter method, so replacing it without a notify call leaves the shown rows
     * out of step with the data.
     */
    var items: List<TrendItem> = mutableListOf()

    var isAvailableNowActive = false
    var category: Int = -1

    /**
     * The numbers must match the branches in onCreateViewHolder. Any TrendItem that is not a
     * NeighborTrendItem falls to 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if(item is NeighborTrendItem){
            0
        }else
            1
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if(holder is OfferorViewHolder){
            // Copied on every bind so a changed flag or category reaches recycled holders.
            holder.isAvailableNowActive = isAvailableNowActive
            holder.categoryId = category
            when(item){
                is NeighborTrendItem ->{
                    // Visibility is set both ways because a recycled holder may still show the
                    // title from an earlier item.
                    holder.bind.tvBoosterTitle.visibility = if(item.isBoosterToday) View.VISIBLE
                    else View.GONE
                    // The target screen is chosen at click time from the current user. Boosters
                    // get the option screen, and everyone else gets BoosterInfoFragment. With no
                    // fragment manager, the click does nothing.
                    holder.bind.tvBoosterTitle.setOnDebouncedClickListener {
                        holder.bind.root.context.fragmentManager?.replace(
                            if(dataHolder().currentUser.isBooster) OptionBoosterFragment.create(null)
                            else
                                BoosterInfoFragment.create(fromWhichAction.BASIC_SUBSCRIBE))
                    }
                    holder.config(item)
                }

            }
        }else if(holder is NeighborTrendFidViewHolder){
            // Always bound with false. The item at this position is not passed in.
            holder.config(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0 ->{
                val binding = OfferorViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OfferorViewHolder(binding).also {
                    // This is set once when the holder is created and carries over when the holder
                    // is recycled.
                    it.selectable = true
                }
            }else ->{
                val binding = MyNetworkFidAvInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NeighborTrendFidViewHolder(binding)
            }
        }
    }

    fun reset(){
        // There is no notify call here, so rows already on screen stay until the next notify.
        items = mutableListOf()
    }

    fun updateItem(items: List<TrendItem>){
        // Works on a fresh copy, so later changes to the caller's list do not reach the adapter.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }
}
