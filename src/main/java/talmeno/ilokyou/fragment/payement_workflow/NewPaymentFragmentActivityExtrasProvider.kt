/*
 * Supplies ViewModel creation extras for a fragment, tied to its host activity.
 */
package talmeno.ilokyou.fragment.payement_workflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class NewPaymentFragmentActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Uses the producer's extras when the producer and its result are both non-null; otherwise
        // it uses the activity's default extras.
        return ((extrasProducer?.invoke())
            ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
