/*
 * Failure handler: it reports the CallError in a toast on the fragment's context, then ends the
 * step-two button's loading state.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class UnsubscribeFragment2OnCreateView3Lambda9(
    private val fragment: UnsubscribeFragment2
) : Function1<CallError, Unit> {
    override fun invoke(it: CallError) {
        PimpMyToast(fragment.requireContext()).error(it)
        fragment.bind.btnValidStep2.setLoading(false)
    }
}
