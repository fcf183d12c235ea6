/*
 * Shows Thematic.MomentSearches in a RecyclerView, with one inflated ThematicPostItemBinding row
 * per search. Callers replace the whole list through updateItem, which redraws every row. Tapping
 * a row's delete text passes that search to onDeleteItem, which the owner must set, since the
 * default does nothing.
 */
package talmeno.ilokyou.fragment.thematic.post_thematic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ThematicPostItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Thematic
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.util.setOnDebouncedClickListener

class PostThematicAdapter : RecyclerView.Adapter<DataBindingViewHolder<ThematicPostItemBinding>>(){
    /**
     * Starts empty, so no rows appear until updateItem is called.
     */
    private var items: List<Thematic.MomentSearches> = listOf()
    /**
     * Receives the search whose delete control was tapped; the adapter does not remove it from
     * items itself.
     */
    var onDeleteItem: (Thematic.MomentSearches) -> Unit = {}
    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ThematicPostItemBinding> {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding =
            ThematicPostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(binding)
    }

     fun updateItem(items: List<Thematic.MomentSearches>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ThematicPostItemBinding>,
        position: Int
    ) {
        with(holder.binding){
          val searches = items[position]
            // The author fields always come from the current user in dataHolder(), not from the
            // search; only the description, day duration and budget differ from row to row.
            layoutContent
                .setAvatarInfo(
                    NewsfeedItems.SearchCard
                        .SearchUser(
                        dataHolder().currentUser.id.toLong(),
                        dataHolder().currentUser.firstName,
                        dataHolder().currentUser.avatar,false,false,false,null))
            layoutContent.setDisplayName(dataHolder().currentUser.firstName)
            layoutContent.setSearchContent(searches.description)
            layoutContent.setLocalisation(dataHolder().currentUser.locationFormatted)
            layoutContent.setDate(searches.dayDuration.toString())
            layoutContent.setPrice(searches.budget.toString())
            layoutContent.setOnlyPro(false)
            layoutContent.setSearchPicture(null)
            layoutContent.setNumberPicture(0)
            tvDeleteThematic.setOnDebouncedClickListener {
                onDeleteItem(searches)
            }
            // The last item shows no trailing divider
            dividerEnd.isVisible = (position == items.size - 1).not()
        }
    }
}
