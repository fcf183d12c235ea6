/*
 * Appends a divider to the fragment's adapter, queues an ItemsNT built from the adapter's items,
 * marks the fragment updated and refreshes the empty-list placeholder.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.core.view.isVisible
import talmeno.ilokyou.entity.pro_tools.ArticleDivider
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ItemsNT

internal class AddDividerAction(private val fragment: ProOrderEditFragment) : (ArticleDivider) -> Unit {
    override fun invoke(article: ArticleDivider) {
        fragment.adapter.addItem(article)
        // Built after addItem, so the task is given the list that already holds the new divider.
        fragment.viewModel.addNetworkTask(ItemsNT(fragment.adapter.items))
        fragment.updated = true
        fragment.bind.layoutEmptyItem.isVisible = fragment.adapter.items.isEmpty()
    }
}
