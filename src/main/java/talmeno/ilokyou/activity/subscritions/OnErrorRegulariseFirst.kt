/*
 * Clears the cancel flag so the close callbacks will not finish the activity. It logs the
 * regularise click, then fetches the regularisation URL for OnErrorOpenUrlAndFinish.
 */
package talmeno.ilokyou.activity.subscritions

import kotlin.jvm.internal.Ref

internal class OnErrorRegulariseFirst(
    private val isCancel: Ref.BooleanRef,
    private val activity: SubscriptionsActivity
) : () -> Unit {
    override fun invoke() {
        isCancel.element = false
        activity.matomoTracker.trackEvent(
            "modale_impaye",
            "Regulariser_facture",
            "click"
        )
        activity.regulVm.getRegulUrl(OnErrorOpenUrlAndFinish(activity))
    }

}
