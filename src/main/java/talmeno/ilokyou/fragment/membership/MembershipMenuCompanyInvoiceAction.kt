/*
 * Menu action for invoices: it records an "Invoice" event only when currentUser.isPremierUser is
 * true, then opens ProOrdersDestination filtered by OrderType.Invoice for pro users, or
 * ProToolsInfoDestination otherwise.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersDestination

internal class MembershipMenuCompanyInvoiceAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        if (dataHolder().currentUser.isPremierUser)
            fragment.track("Invoice")
        // The quote action uses the same destination with OrderType.Quote, so the OrderType
        // argument alone decides which order list is shown. Tracking and this check are evaluated
        // separately.
        if (dataHolder().currentUser.pro.isPro())
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    ProOrdersDestination(OrderType.Invoice)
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
