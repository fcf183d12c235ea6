/*
 * Failure handler that turns off the step-two button's loading state and then shows the CallError
 * in a toast built on the fragment's context.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class UnsubscribeFragment2OnCreateView3Lambda4(
    private val fragment: UnsubscribeFragment2
) : Function1<CallError, Unit> {
    override fun invoke(it: CallError) {
        fragment.bind.btnValidStep2.setLoading(false)
        PimpMyToast(fragment.requireContext()).error(it)
    }
}
