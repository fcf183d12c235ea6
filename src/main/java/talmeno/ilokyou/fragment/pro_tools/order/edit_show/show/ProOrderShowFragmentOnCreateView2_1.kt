/*
 * Callback that only forwards to the fragment's onBtnSend.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

internal class ProOrderShowFragmentOnCreateView2_1(val f: ProOrderShowFragment) : () -> Unit {
  override fun invoke() {
    f.onBtnSend()
  }
}
