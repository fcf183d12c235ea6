/*
 * Supplies view-model creation extras, using the given producer when one exists and otherwise the
 * host activity's default extras; requireActivity throws when the fragment is detached.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
