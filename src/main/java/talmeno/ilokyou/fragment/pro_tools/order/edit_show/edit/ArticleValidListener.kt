/*
 * Replaces each row of the order's edit list whose recyclerId matches the validated article, marks
 * the order as updated and redraws that row only; with no match nothing changes, and the updated
 * flag stays as it was.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.Article

internal class ArticleValidListener(private val fragment: ProOrderEditFragment) : (Article) -> Unit {
    override fun invoke(article: Article) {
        fragment.adapter.items.forEachIndexed { index, item ->
            if (item.recyclerId == article.recyclerId) {
                fragment.adapter.items[index] = article
                fragment.updated = true
                fragment.adapter.notifyItemChanged(index)
            }
        }
    }
}
