/*
 * Failure callback for loading the customer picture: it shows nopicTxt in tvNoPic and hides the
 * avatar, whatever the Throwable was.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.util.extensions.ViewUtils

internal class ProOrderShowFragmentSetUpCustomerView1_1(val f: ProOrderShowFragment, val nopicTxt: String) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    f.bind.tvNoPic.text = nopicTxt
    ViewUtils.ensureGone(f.bind.avatar)
  }
}
