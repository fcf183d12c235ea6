/*
 * Success callback that receives the pause options, clears the step-two button's loading state and
 * pushes the pause screen built from them.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import talmeno.ilokyou.entity.subscription.PauseSubscription
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris.UnsubscribePauseFragment
import talmeno.ilokyou.navigation.addFragment

internal class UnsubscribeFragment2OnCreateView3Lambda6(
    private val fragment: UnsubscribeFragment2
) : Function1<List<PauseSubscription>, Unit> {
    override fun invoke(it: List<PauseSubscription>) {
        fragment.bind.btnValidStep2.setLoading(false)
        // The list is not checked here, so an empty list is still handed to the pause screen.
        fragment.getParentFragmentManager().addFragment(
            UnsubscribePauseFragment.create(it)
        )
    }
}
