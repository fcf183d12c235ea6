/*
 * Asks the view model to delete the article by id; failure redraws the row at index, and success
 * removes the row at that index.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.entity.pro_tools.Article

internal class DeleteArticleAction(
    private val fragment: ProArticleFragment,
    private val index: Int
) : (Article) -> Unit {

  override fun invoke(art: Article) {
    fragment.viewModel.deleteArticle(
        art.id,
        DeleteErrorToast(fragment, index),
        DeleteSuccessAction(fragment, art, index)
    )
  }
}
