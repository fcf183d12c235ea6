/*
 * Menu action for company settings: it records no tracking event at all, and opens
 * MembershipMenuSettingsDestination when currentUser.pro.isPro() is true, or
 * ProToolsInfoDestination otherwise.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.membership.company.MembershipMenuSettingsDestination

internal class MembershipMenuCompanySettingsAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        // This is the only decision in this action. A non-pro user always lands on
        // ProToolsInfoDestination instead of the settings screen.
        if (dataHolder().currentUser.pro.isPro())
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    MembershipMenuSettingsDestination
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
