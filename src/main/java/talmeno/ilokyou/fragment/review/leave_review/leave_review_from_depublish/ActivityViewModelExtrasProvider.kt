/*
 * Supplies the CreationExtras used when a ViewModel is scoped to the fragment's host activity.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * With no producer given, it falls back to the activity's default extras, and requireActivity
     * throws if the fragment is unattached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
