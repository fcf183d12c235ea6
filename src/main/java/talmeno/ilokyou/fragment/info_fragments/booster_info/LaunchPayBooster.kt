/*
 * Starts the booster payment screen for the given order id by launching NavigatorActivity through
 * the fragment's result launcher, then stops the validate button's loading state.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.subscriptions_payment.PayBoosterDestination

internal class LaunchPayBooster(
    private val fragment: BoosterInfoFragment
): (String) -> Unit {
    override fun invoke(orderId: String) {
        // The outcome comes back to the callback registered with payBoosterResult, not to this
        // class.
        fragment.payBoosterResult.launch(
            NavigatorActivity
                .newIntent(fragment.requireContext(), PayBoosterDestination(orderId))
        )
        fragment.bind.btnValid.setLoading(false)
    }

}
