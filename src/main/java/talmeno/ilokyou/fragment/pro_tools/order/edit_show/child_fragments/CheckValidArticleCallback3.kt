/*
 * Wraps an article callback so that, once the wrapped function has handled the article, the screen
 * closes through a back press on the owning activity.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import talmeno.ilokyou.entity.pro_tools.Article

// Lambda class for $checkValid$1$3->{ function.invoke(it); activity?.onBackPressedDispatcher?.onBackPressed() }:
//   class ArticleAddForOrder$checkValid$1$3 : (Article) -> Unit
internal class CheckValidArticleCallback3(
    private val function: (Article) -> Unit,
    private val order: ArticleAddForOrder
) : (Article) -> Unit {

    override fun invoke(it: Article) {
        function.invoke(it)
        // Both safe calls make this a no-op when the fragment is detached. The callback above has
        // already run by then.
        order.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
