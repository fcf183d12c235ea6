/*
 * Launches the booster payment screen through the fragment's payBoosterResult launcher, using a
 * NavigatorActivity intent built with PayBoosterDestination for the given string, then takes the
 * validate button out of loading.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.subscriptions_payment.PayBoosterDestination

internal class PayBoosterLauncherAction(private val fragment: BoosterInfoFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.payBoosterResult.launch(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                PayBoosterDestination(it)
            )
        )
        fragment.bind.btnValid.setLoading(false)
    }
}
