/*
 * Error callback for the variant-3 add flow; it calls error() on the fragment's pt.
 */
package talmeno.ilokyou.fragment.pro_tools.items

internal class AddErrorToast3(private val fragment: ProArticleFragment) : () -> Unit {

  override fun invoke() {
    fragment.pt.error()
  }
}
