/*
 * Supplies creation extras for an activity-scoped view model: the given producer's result when one
 * is passed, otherwise the host activity's defaults.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer (
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not yet attached.
     */
    override fun invoke(): CreationExtras
    = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
