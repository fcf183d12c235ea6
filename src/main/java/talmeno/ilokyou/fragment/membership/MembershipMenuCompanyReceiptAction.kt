/*
 * Menu action for receipts: it records a "Receipt" event only when currentUser.isPremierUser is
 * true, then opens a new PaymentsListDestination if currentUser.pro.isPro() is true, or
 * ProToolsInfoDestination otherwise.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.payement.list.PaymentsListDestination

internal class MembershipMenuCompanyReceiptAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        if (dataHolder().currentUser.isPremierUser)
            fragment.track("Receipt")
        // Membership is read again from dataHolder() here instead of being reused from the
        // tracking check, and each tap builds a fresh PaymentsListDestination.
        if (dataHolder().currentUser.pro.isPro())
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    PaymentsListDestination()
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
