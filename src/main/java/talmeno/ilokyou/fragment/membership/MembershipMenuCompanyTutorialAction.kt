/*
 * Menu action for tutorials: it records a "Tutorial" event on every tap, then opens
 * TutorialsDestination for pro users or ProToolsInfoDestination for other users.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialsDestination

internal class MembershipMenuCompanyTutorialAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.track("Tutorial")
        // Pro status is checked at each invocation through dataHolder(), not when the action is
        // constructed, so the chosen destination can change between taps.
        if (dataHolder().currentUser.pro.isPro())
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    TutorialsDestination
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
