/*
 * Supplies view-model creation extras: the given producer's result when one is set, otherwise the
 * hosting activity's default extras.
 */
package talmeno.ilokyou.fragment.inventory

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
   override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
