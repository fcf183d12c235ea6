/*
 * Leaves the order editor for the offers screen. It pops the host activity's top back-stack entry,
 * if an activity is attached, then starts NavigatorActivity on OfferMyServicesDestination.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination

class OnCreateViewBackToOffers(private val fragment: ProOrderEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.supportFragmentManager?.popBackStack()
        fragment.startActivity(NavigatorActivity.newIntent(fragment.requireContext(), OfferMyServicesDestination()))
    }
}
