/*
 * Supplies the creation extras used when building a ViewModel. A caller-given producer takes
 * priority; without one, the host activity's default extras are used.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so this only works while an
        // activity hosts it.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
