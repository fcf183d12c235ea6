/*
 * Error callback for step two: it stops the button's loading state, then shows the error against
 * the fragment's root view.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

internal class UnsubscribeFragment2OnCreateView3Lambda10(
    private val fragment: UnsubscribeFragment2
) : Function1<CallError, Unit> {
    override fun invoke(it: CallError) {
        fragment.bind.btnValidStep2.setLoading(false)
        it.showError(fragment.bind.root)
    }
}
