/*
 * Removes one section divider from the order's edit list, queues the remaining items as a network
 * task and shows the empty placeholder once the list has no rows left.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.core.view.isVisible
import talmeno.ilokyou.entity.pro_tools.ArticleDivider
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ItemsNT

internal class SectionDeleteListener(private val fragment: ProOrderEditFragment) : (ArticleDivider) -> Unit {
    override fun invoke(article: ArticleDivider) {
        var i = -1
        // Keeps the index of the last matching row, and only if it is a divider; a non-divider row
        // with the same recyclerId is never removed.
        fragment.adapter.items.forEachIndexed { index, item ->
            if (item.recyclerId == article.recyclerId && item is ArticleDivider) {
                i = index
            }
        }
        // With no matching divider, nothing is removed or queued, but the empty placeholder is
        // still refreshed below.
        if (i != -1) {
            fragment.adapter.items.removeAt(i).run {
                fragment.viewModel.addNetworkTask(
                    ItemsNT(
                        fragment.adapter.items
                    )
                )
                // The whole list is redrawn because every row after the removed one changes
                // position.
                fragment.adapter.notifyDataSetChanged()
            }
        }
        fragment.bind.layoutEmptyItem.isVisible = fragment.adapter.items.isEmpty()
    }
}
