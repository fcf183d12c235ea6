/*
 * Success handler: it ends the step-two button's loading state, then adds the final unsubscribe
 * screen built from the received DateTime.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import org.joda.time.DateTime
import talmeno.ilokyou.navigation.addFragment

internal class UnsubscribeFragment2OnCreateView3Lambda5(
    private val fragment: UnsubscribeFragment2
) : Function1<DateTime, Unit> {
    override fun invoke(it: DateTime) {
        fragment.bind.btnValidStep2.setLoading(false)
        fragment.getParentFragmentManager().addFragment(
            UnsubscribeFragmentFinal.create(it)
        )
    }
}
