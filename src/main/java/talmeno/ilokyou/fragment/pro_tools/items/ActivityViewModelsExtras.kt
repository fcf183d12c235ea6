/*
 * Yields creation extras from the given producer, or the host activity's default extras when no
 * producer was passed.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached to an activity.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
