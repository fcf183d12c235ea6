/*
 * Applies an edited section title to the divider rows with the same recyclerId, then sends the
 * whole item list as a network task.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.ArticleDivider
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ItemsNT

internal class SectionValidListener(private val fragment: ProOrderEditFragment) : (ArticleDivider) -> Unit {
    override fun invoke(article: ArticleDivider) {
        fragment.adapter.items.forEachIndexed { index, item ->
            if (item.recyclerId == article.recyclerId) {
                // A non-divider row sharing the recyclerId keeps its data but is still redrawn.
                if (item is ArticleDivider) item.title = article.title
                fragment.adapter.notifyItemChanged(index)
            }
        }
        // Queued even when no row matched, so the current list is sent anyway.
        fragment.viewModel.addNetworkTask(
            ItemsNT(
                fragment.adapter.items
            )
        )
    }
}
