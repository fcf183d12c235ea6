/*
 * Zero-argument callback whose invoke runs no statements, so calling it changes nothing.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

internal class ProOrderShowFragmentOnBtnSend7_1 : () -> Unit {
  override fun invoke() {
  }
}
