/*
 * Removes the adapter item whose recyclerId matches the article given at construction, then
 * redraws the list and the empty placeholder.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.core.view.isVisible
import talmeno.ilokyou.entity.pro_tools.Article

internal class RemoveArticle(private val fragment: ProOrderEditFragment, private val article: Article) : (Article) -> Unit {
    override fun invoke(it: Article) {
        var index = -1
        // Scans the whole list and later matches overwrite earlier ones, so ids [4, 7, 7] with
        // article id 7 give index 2.
        fragment.adapter.items.forEachIndexed { i, item ->
            if (item.recyclerId == article.recyclerId) index = i
        }
        // No match leaves index at -1 and the list untouched.
        if (index > -1) {
            fragment.adapter.items.removeAt(index).run {
                fragment.adapter.notifyDataSetChanged()
            }
        }
        fragment.bind.layoutEmptyItem.isVisible = fragment.adapter.items.isEmpty()
    }
}
