/*
 * Success callback that opens the final unsubscribe screen on the parent fragment manager, passing
 * null instead of the received date.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import org.joda.time.DateTime
import talmeno.ilokyou.navigation.addFragment

internal class UnsubscribeFragment2OnCreateView3Lambda11(
    private val fragment: UnsubscribeFragment2
) : Function1<DateTime, Unit> {
    override fun invoke(it: DateTime) {
        fragment.getParentFragmentManager().addFragment(
            UnsubscribeFragmentFinal.create(null)
        )
    }
}
