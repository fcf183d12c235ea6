/*
 * Menu action for quotes: it records a "Quote" event only when currentUser.isPremierUser is true,
 * then opens ProOrdersDestination with OrderType.Quote for pro users, or ProToolsInfoDestination
 * for everyone else.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersDestination

internal class MembershipMenuCompanyQuoteAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        if (dataHolder().currentUser.isPremierUser)
            fragment.track("Quote")
        // The invoice action builds the same destination with OrderType.Invoice. This check runs
        // whatever the outcome of the tracking check above, for example isPremierUser false with
        // isPro() true.
        if (dataHolder().currentUser.pro.isPro())
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    ProOrdersDestination(OrderType.Quote)
                )
            )
        else fragment.startActivity(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                ProToolsInfoDestination
            )
        )
    }
}
