/*
 * Sends the edited article to the view model's patchArticle; unlike add and delete, the success
 * callback comes before the error callback.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.entity.pro_tools.Article

internal class PatchArticleAction(
    private val fragment: ProArticleFragment,
    private val index: Int
) : (Article) -> Unit {

  override fun invoke(article: Article) {
    fragment.viewModel.patchArticle(
      article,
      PatchSuccessAction(fragment, index, article),
      PatchErrorToast(fragment)
    )
  }
}
