/*
 * After a failed delete, calls pt.error() and redraws the row at the captured index.
 */
package talmeno.ilokyou.fragment.pro_tools.items

internal class DeleteErrorToast(
    private val fragment: ProArticleFragment,
    private val index: Int
) : () -> Unit {

  override fun invoke() {
    fragment.pt.error()
    fragment.adapter.notifyItemChanged(index)
  }
}
