/*
 * Supplies view-model creation extras from the optional producer, or from the host activity's
 * defaults when that producer is null.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only reaches the activity when extrasProducer is null, so a detached fragment throws
        // only in that case.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
