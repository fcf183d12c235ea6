/*
 * Returns the producer's creation extras if a producer was supplied; with a null producer it falls
 * back to the host activity's defaults.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
