/*
 * Supplies CreationExtras for an activity-scoped view model, preferring the caller's producer and
 * its result when non-null.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Falls back to the host activity's defaults; requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
