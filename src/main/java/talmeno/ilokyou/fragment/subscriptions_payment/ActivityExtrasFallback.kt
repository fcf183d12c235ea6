/*
 * Supplies the creation extras for a view model scoped to the fragment's host activity: the
 * producer's result when the producer exists and returns non-null, otherwise the activity's
 * default extras.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasFallback(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return if (extrasProducer != null) {
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
