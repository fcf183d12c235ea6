/*
 * Error callback for patching an article; it calls error() on the fragment's pt.
 */
package talmeno.ilokyou.fragment.pro_tools.items

internal class PatchErrorToast(private val fragment: ProArticleFragment) : () -> Unit {

  override fun invoke() {
    fragment.pt.error()
  }
}
