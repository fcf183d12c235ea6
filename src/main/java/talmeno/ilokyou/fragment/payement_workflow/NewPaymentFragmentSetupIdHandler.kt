/*
 * Handles the transaction id returned by setup. It leaves the payment screen in one of two ways,
 * depending on whether the payment started from messaging.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.app.Activity
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment

internal class NewPaymentFragmentSetupIdHandler(
    private val fragment: NewPaymentFragment,
): (Long) -> Unit {
    override fun invoke(txId: Long) {
        // From messaging, the caller is notified through the shared signal LiveData and an OK
        // result, and then this screen is popped.
        if (fragment.sourcePayment.fromMessaging) {
            fragment.bind.btnValid.isLoading(false)
            dataHolder().signalLd.value = Unit
            fragment.activity?.setResult(Activity.RESULT_OK)
            fragment.activity?.supportFragmentManager?.popBackStack()
        } else {
            // Otherwise the current activity finishes and a new navigator activity opens messaging
            // at the transaction; for example, txId 42 opens the destination with id 42.
            fragment.activity?.finish()
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    MessagingFragment.Companion.ToDestWithId(txId)
                )
            )
        }
    }

}
