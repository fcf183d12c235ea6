/*
 * Opens the booster option screen in a NavigatorActivity, built from the fragment's context with a
 * new OptionBoosterDestination each time; no tracking event is sent.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterDestination

internal class MembershipMenuOptionBoosterAction(
    private val owner: MembershipMenuFragment,
) : () -> Unit {
    override fun invoke() = with(owner) {
        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                OptionBoosterDestination()
            )
        )
    }
}
