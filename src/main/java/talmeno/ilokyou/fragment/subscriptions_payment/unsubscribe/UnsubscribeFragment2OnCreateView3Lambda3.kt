/*
 * Success callback that clears the step-two button's loading state and pushes the final
 * unsubscribe screen, handing it the received date.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import org.joda.time.DateTime
import talmeno.ilokyou.navigation.addFragment

internal class UnsubscribeFragment2OnCreateView3Lambda3(
    private val fragment: UnsubscribeFragment2
) : Function1<DateTime, Unit> {
    override fun invoke(it: DateTime) {
        fragment.bind.btnValidStep2.setLoading(false)
        fragment.getParentFragmentManager().addFragment(
            UnsubscribeFragmentFinal.create(it)
        )
    }
}
