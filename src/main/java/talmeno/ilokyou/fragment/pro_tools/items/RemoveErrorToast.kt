/*
 * On a failed remove, calls pt.error(), collapses the row at the captured index by clearing open,
 * and redraws that position.
 */
package talmeno.ilokyou.fragment.pro_tools.items

internal class RemoveErrorToast(
    private val fragment: ProArticleFragment,
    private val index: Int
) : () -> Unit {

  override fun invoke() {
    fragment.pt.error()
    fragment.adapter.finalItems[index]
        .open = false
    fragment.adapter.notifyItemChanged(index)
  }
}
