/*
 * Shows a horizontal row of thematic cards inside a feed item. configure passes the block's cards
 * to a nested NFThematicsAdapter, while init wires the layout manager, adapter and click handlers
 * once per holder. Card clicks, the see-all button and share clicks each log an event through the
 * optional delegate. Card clicks and the see-all button also open NavigatorActivity on a
 * destination.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.mdv

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.MainFlowHorizontalRecyclerBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.fragment.thematic.all_thematics.ExploreThematicsDestination
import talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicFragment
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 *  Holder qui gère l'affichage horizontal des Thematics Cards
 */
class ThematicsViewHolder(
    root: View,
    val bind: MainFlowHorizontalRecyclerBinding,
    var delegate: NewsFeedAdaptersDelegate? = null
) : RecyclerView.ViewHolder(root) {

    private lateinit var momentList: NewsfeedItems.NFThematic

    /**
     * One adapter per holder, reused across binds. submitList diffs the new cards against the
     * previous list.
     */
    private val adapter = NFThematicsAdapter()

    fun configure(momentList: NewsfeedItems.NFThematic) {
        // Resets the horizontal scroll so a recycled holder does not keep the previous block's
        // offset.
        bind.horizontalRecyclerView.scrollToPosition(0)
        this@ThematicsViewHolder.momentList = momentList
        adapter.submitList(momentList.thematics)
    }

    init {
        bind.tvSecondary.ensureVisible()
        bind.horizontalRecyclerView.layoutManager =
            LinearLayoutManager(bind.root.context, LinearLayoutManager.HORIZONTAL, false)
        bind.horizontalRecyclerView.adapter = adapter
        bind.root.ensureVisible()

        bind.btnWatchAll.setOnDebouncedClickListener { v ->
            v.context?.let {
                // The position is read at click time, so the logged label follows the row's
                // current place in the list.
                delegate?.onMatomo("Newsfeed", "Project - $bindingAdapterPosition", "See all")
                it.startActivity(NavigatorActivity.newIntent(it, ExploreThematicsDestination))
            }
        }

        // Receives a card id from NFThematicsAdapter and builds the thematic destination from it.
        adapter.onClick = {
            delegate?.onMatomo("Newsfeed", "Project - $bindingAdapterPosition", "Click")
            val context = bind.root.context
            context.startActivity(
                NavigatorActivity.newIntent(
                    bind.root.context,
                    ThematicFragment.destination(it)
                )
            )
        }

        // Assigned in init, before any card is bound, so the adapter passes this handler to every
        // card's social bar.
        adapter.onClickShare = {
            delegate?.onMatomo("Newsfeed", "Share", "Themes")
        }

        bind.btnWatchAll.ensureVisible()

    }
}
