/*
 * Callback that adds a picked article to the fragment's adapter, flags the order as changed, and
 * refreshes the empty-list placeholder and the items error view.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.view.View
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.util.extensions.ViewUtils

internal class AddItemToOrderHandler(private val fragment: ProOrderEditFragment) : (Article) -> Unit {
    override fun invoke(article: Article) {
        fragment.adapter.addItem(article)
        fragment.updated = true

        // Checked after the add, so the placeholder hides once any item exists.
        fragment.bind.layoutEmptyItem.visibility =
            if (fragment.adapter.items.isEmpty()) View.VISIBLE else View.GONE
        ViewUtils.ensureGone(fragment.bind.layoutItemsError)
    }
}
