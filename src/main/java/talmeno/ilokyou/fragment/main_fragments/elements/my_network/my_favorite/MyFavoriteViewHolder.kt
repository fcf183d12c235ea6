/*
 * Renders the favorites section: a title with a pink heart icon and the entry count, above a
 * horizontal list fed by a single MyFavoriteAdapter created with the holder. The init block hides
 * the watch-all button and attaches the layout manager and adapter once. config then sizes the
 * section, removes duplicate entries and hands the list to the adapter.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.my_favorite

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.MyNetworkViewHolderBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.setDrawableColor
import talmeno.ilokyou.util.extensions.setHeWi
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.ViewUtils

class MyFavoriteViewHolder(
    val bind: MyNetworkViewHolderBinding
) : RecyclerView.ViewHolder(bind.root) {

    private val context = bind.root.context
    private val adapter = MyFavoriteAdapter()
    private var firstInit = true

    init {
        ViewUtils.ensureGone(bind.btnWatchAll)
        bind.rvHolder.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bind.rvHolder.adapter = adapter
    }

    fun config(
        item: NewsfeedItems.MyNetworkFavoriteList
    ) {
        // An empty list gets a fixed size of 1 instead of WRAP_CONTENT, so the section nearly
        // disappears, while a non-empty one wraps its content.
        if (item.items.isEmpty()) bind.rootLayout.setHeWi(1, MATCH_PARENT)
        else bind.rootLayout.setHeWi(WRAP_CONTENT, MATCH_PARENT)

        bind.tvTitle.setStartDrawable(R.drawable.ic_heart_dp16_solid)
        bind.tvTitle.setDrawableColor(R.color.pink_60)

        ViewUtils.ensureGone(bind.tvDescription)
        ViewUtils.ensureVisible(bind.divider)

        // Drop duplicate favorites, keeping the first occurrence
        val set = HashSet<NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem>(item.items.size)
        (item.items as MutableList).removeIf { !set.add(it) }

        bind.tvTitle.text = string(R.string.offerer_menu_home_favorites_title, item.items.size)
        adapter.updateItem(item.items)
        firstInit = false
    }

}
