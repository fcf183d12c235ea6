/*
 * Supplies view-model creation extras for a fragment: the given producer's result if one is
 * passed, otherwise the host activity's defaults.
 */
package talmeno.ilokyou.fragment.blog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
