/*
 * Success handler for pause options: it turns off the step-two button's loading state and adds the
 * pause screen for the received list.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import talmeno.ilokyou.entity.subscription.PauseSubscription
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris.UnsubscribePauseFragment
import talmeno.ilokyou.navigation.addFragment

internal class UnsubscribeFragment2OnCreateView3Lambda8(
    private val fragment: UnsubscribeFragment2
) : Function1<List<PauseSubscription>, Unit> {
    override fun invoke(it: List<PauseSubscription>) {
        fragment.bind.btnValidStep2.setLoading(false)
        // The list is passed on without any emptiness check, so the pause screen opens even when
        // it has no entries.
        fragment.getParentFragmentManager().addFragment(
            UnsubscribePauseFragment.create(it)
        )
    }
}
