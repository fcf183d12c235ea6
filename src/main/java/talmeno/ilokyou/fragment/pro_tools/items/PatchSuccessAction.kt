/*
 * After a successful patch, shows an "Article modifié" toast, puts the edited article into
 * finalItems at the captured index and redraws only that row. requireContext throws if the
 * fragment is no longer attached.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.replaceAt

internal class PatchSuccessAction(
    private val fragment: ProArticleFragment,
    private val index: Int,
    private val article: Article
) : () -> Unit {

  override fun invoke() {
    PimpMyToast(fragment.requireContext())
        .greenTopToast("Article modifié")
    fragment.adapter.finalItems.replaceAt(index, article)
    fragment.adapter.notifyItemChanged(index)
  }
}
