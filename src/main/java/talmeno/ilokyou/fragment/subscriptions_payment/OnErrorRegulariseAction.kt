/*
 * Clears isCancel, logs a Matomo click event, then asks regulVm for a URL, which
 * OpenRegulUrlHandler receives and opens; the ref is cleared before anything else runs.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import kotlin.jvm.internal.Ref

internal class OnErrorRegulariseAction(
    private val isCancel: Ref.BooleanRef,
    private val fragment: SubscriptionsFragment,
) : () -> Unit {
    override fun invoke() {
        isCancel.element = false
        fragment.matomoTracker.trackEvent(
            "modale_impaye",
            "Regulariser_facture",
            "click"
        )
        fragment.regulVm.getRegulUrl(OpenRegulUrlHandler(fragment))
    }
}
