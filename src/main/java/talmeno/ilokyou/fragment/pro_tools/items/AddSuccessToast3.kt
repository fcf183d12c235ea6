/*
 * Success callback for the variant-3 add flow: it toasts using the captured article's title and
 * ignores the art argument, then calls updateViewByMembershipStatus.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.util.PimpMyToast

internal class AddSuccessToast3(
    private val fragment: ProArticleFragment,
    private val article: Article
) : (Article) -> Unit {

  override fun invoke(art: Article) {
    PimpMyToast(fragment.context)
        .greenTopToast(article.title + " a été ajouté à votre catalogue d'articles")
    fragment.updateViewByMembershipStatus()
  }
}
