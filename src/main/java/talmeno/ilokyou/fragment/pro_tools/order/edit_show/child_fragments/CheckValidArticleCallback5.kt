/*
 * Runs the given function on the article, then triggers a back press on the fragment's activity to
 * leave the screen.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import talmeno.ilokyou.entity.pro_tools.Article

// Lambda class for $checkValid$1$5$2:
//   class ArticleAddForOrder$checkValid$1$5$2 : (Article) -> Unit
internal class CheckValidArticleCallback5(
    private val function: (Article) -> Unit,
    private val order: ArticleAddForOrder
) : (Article) -> Unit {

    override fun invoke(it: Article) {
        function.invoke(it)
        // The function runs before the navigation, so it sees the article while the fragment is
        // still in place.
        order.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
