/*
 * Menu action for the customer directory: it records a "Customer directory" event only when
 * currentUser.isPremierUser is true, then opens ProCustomersDestination if currentUser.pro.isPro()
 * is true, or ProToolsInfoDestination otherwise.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.customer.list.ProCustomersDestination

internal class MembershipMenuCompanyCustomerAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        if (dataHolder().currentUser.isPremierUser)
            fragment.track("Customer directory")
        // The pro status is read from dataHolder() each time the action runs, so a change in
        // membership takes effect on the next tap without rebuilding the action.
        if (dataHolder().currentUser.pro.isPro())
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    ProCustomersDestination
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
