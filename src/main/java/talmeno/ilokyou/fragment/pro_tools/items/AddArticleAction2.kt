/*
 * Sends the article to the view model's addArticle with a tax flag, which is true when
 * pricingConditions is null, plus error and success callbacks.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.entity.pro_tools.Article

internal class AddArticleAction2(private val fragment: ProArticleFragment) : (Article) -> Unit {

  override fun invoke(article: Article) {
    fragment.viewModel.addArticle(
        article, fragment.viewModel.pricingConditions?.taxActivates ?: true,
        AddErrorToast2(fragment),
        AddSuccessToast2(fragment, article)
    )
  }
}
