/*
 * Recycler adapter for a search's gallery photos. updateItem swaps in a whole new list and redraws
 * every row. Each row loads the picture's large URL with 8dp rounding and reports the picture id
 * through onPhotoClick.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.SearchDetailPhotoVhBinding
import talmeno.ilokyou.entity.searches.SearchGalleryPicture
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class SearchDetailPhotosAdapter : RecyclerView.Adapter<DataBindingViewHolder<SearchDetailPhotoVhBinding>>() {

    private var items = emptyList<SearchGalleryPicture>()
    /**
     * This is read at click time, so it can be set after binding. While it is null, taps do
     * nothing.
     */
    var onPhotoClick: ((Long) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    fun updateItem(items: List<SearchGalleryPicture>) {
        this.items = items

        // Redraws all rows with no diffing, because the list is replaced wholesale.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<SearchDetailPhotoVhBinding> {
        return DataBindingViewHolder(SearchDetailPhotoVhBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<SearchDetailPhotoVhBinding>, position: Int) {
        with(holder.binding) {
            val item = items[position]

            // urlLarge is turned into a string before loading, whatever its declared type.
            searchDetailPhoto.load(item.urlLarge.toString()) {
                rounded8Dp()
            }

            // A new listener is attached on every bind, replacing the one from the row's previous
            // item. This keeps a recycled view reporting the id of the picture it now shows.
            searchDetailPhoto.setOnDebouncedClickListener(true) {
                onPhotoClick?.invoke(item.id)
            }
        }
    }
}
