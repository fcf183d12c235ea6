/*
 * Supplies ViewModel creation extras for a fragment, preferring a caller-given producer over the
 * hosting activity's defaults.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider1(private val extrasProducer: (() -> CreationExtras)?,
                              private val fragment: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With no producer, requireActivity throws while the fragment is detached, so call this
        // only once it is attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
