/*
 * Turns a delete request for an article in the order being edited into one view model call that
 * carries two callbacks, ShowErrorToast for the fragment and RemoveArticle for that article.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.Article

internal class ArticleDeleteListener(private val fragment: ProOrderEditFragment) : (Article) -> Unit {
    override fun invoke(article: Article) {
        // The local list changes only through the RemoveArticle callback.
        fragment.viewModel.deleteItemToOrder(
            article,
            ShowErrorToast(fragment),
            RemoveArticle(fragment, article)
        )
    }
}
