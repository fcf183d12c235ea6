/*
 * Error callback that forwards the CallError straight to the fragment's handleError.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.api.CallError

internal class ProOrderShowFragmentOnBtnSend8_2_1(val f: ProOrderShowFragment) :
  (CallError) -> Unit {
  override fun invoke(error: CallError) {
    f.handleError(error)
  }
}
