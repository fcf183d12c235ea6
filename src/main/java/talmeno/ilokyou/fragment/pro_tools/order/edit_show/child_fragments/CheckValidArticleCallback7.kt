/*
 * Passes the article to the wrapped function first, then pops back through the activity's
 * back-press dispatcher.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import talmeno.ilokyou.entity.pro_tools.Article

// Lambda class for $checkValid$1$7:
//   class ArticleAddForOrder$checkValid$1$7 : (Article) -> Unit
internal class CheckValidArticleCallback7(
    private val function: (Article) -> Unit,
    private val order: ArticleAddForOrder
) : (Article) -> Unit {

    override fun invoke(it: Article) {
        function.invoke(it)
        // When there is no activity, the back press is skipped but the function has still run.
        order.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
