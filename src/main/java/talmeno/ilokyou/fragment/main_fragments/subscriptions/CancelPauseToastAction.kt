/*
 * Callback run once a pause is cancelled: refreshes cbVm, runs the completion hook, then shows a
 * green top toast confirming it.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import kotlin.Unit

import talmeno.ilokyou.util.PimpMyToast

class CancelPauseToastAction(
    private val fragment: ManageSubsFragment,
    private val onFinish: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.cbVm.fetch()
        onFinish()

        // requireContext throws if the fragment was detached before this callback fires.
        PimpMyToast(fragment.requireContext())
            .greenTopToast(
                "La mise en pause de votre abonnement a été annulée"
            )
    }
}
