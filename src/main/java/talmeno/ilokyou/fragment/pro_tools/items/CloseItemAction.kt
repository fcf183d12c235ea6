/*
 * Collapses the row at the captured index by clearing its open flag, then redraws only that
 * position.
 */
package talmeno.ilokyou.fragment.pro_tools.items

internal class CloseItemAction(
    private val fragment: ProArticleFragment,
    private val index: Int
) : () -> Unit {

  override fun invoke() {
    fragment.adapter.finalItems[index]
        .open = false
    fragment.adapter.notifyItemChanged(index)
  }
}
