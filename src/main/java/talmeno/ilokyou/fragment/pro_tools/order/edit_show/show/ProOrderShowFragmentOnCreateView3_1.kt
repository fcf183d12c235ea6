/*
 * Pops the top entry of the host activity's fragment back stack, then opens NavigatorActivity on
 * OfferMyServicesDestination.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination

internal class ProOrderShowFragmentOnCreateView3_1(val f: ProOrderShowFragment) : () -> Unit {
  override fun invoke() {
    // Both activity and its fragment manager are null-checked, so a detached fragment skips the
    // pop; popBackStack only queues the pop rather than doing it at once.
    f.activity?.supportFragmentManager?.popBackStack()
    f.startActivity(
      NavigatorActivity.newIntent(
        f.requireContext(),
        OfferMyServicesDestination()))
  }
}
