/*
 * Menu action for the dashboard: it records a "Dashboard" event on every tap, whatever the
 * membership, then opens a new DashboardDestination for pro users or ProToolsInfoDestination for
 * other users.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.dashboard.DashboardDestination

internal class MembershipMenuCompanyDashboardAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.track("Dashboard")
        // Non-pro users are sent to ProToolsInfoDestination rather than blocked, so every tap
        // still starts an activity.
        if (dataHolder().currentUser.pro.isPro())
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    DashboardDestination()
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
