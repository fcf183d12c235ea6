/*
 * Does the same as LaunchPayBooster: it opens the payment screen for the order id through the
 * fragment's launcher, then ends the button's loading state.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.subscriptions_payment.PayBoosterDestination

internal class LaunchPayBooster2(
    private val fragment: BoosterInfoFragment
): (String) -> Unit {
    override fun invoke(orderId: String) {
        fragment.payBoosterResult.launch(
            NavigatorActivity
                .newIntent(fragment.requireContext(), PayBoosterDestination(orderId))
        )
        // Loading stops as soon as the launch is requested, without waiting for the payment
        // result.
        fragment.bind.btnValid.setLoading(false)
    }

}
