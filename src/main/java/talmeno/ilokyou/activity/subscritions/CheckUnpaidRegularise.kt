/*
 * Handles the regularise choice in the unpaid-invoice pop-up. It clears the shared cancel flag,
 * records a tracking event, then asks the regularisation view model for a URL and hands it to
 * CheckUnpaidUrlOpener.
 */
package talmeno.ilokyou.activity.subscritions

import kotlin.jvm.internal.Ref
import talmeno.ilokyou.util.GenericPopUpDialog

internal class CheckUnpaidRegularise(
    private val isCancel: Ref.BooleanRef,
    private val activity: SubscriptionsActivity,
    private val popUp: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {
        // Keeps the pop-up's close callbacks from finishing the activity
        isCancel.element = false
        activity.matomoTracker.trackEvent(
            "modale_impaye",
            "Regulariser_facture",
            "click"
        )
        activity.regulVm.getRegulUrl(CheckUnpaidUrlOpener(activity, popUp))
    }
}
