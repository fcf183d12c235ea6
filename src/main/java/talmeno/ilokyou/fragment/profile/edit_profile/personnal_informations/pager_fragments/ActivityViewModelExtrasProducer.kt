/*
 * Supplies creation extras for a ViewModel lookup, preferring extras from the caller and otherwise
 * using the host activity's defaults.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke() : CreationExtras {
        // requireActivity runs only when extrasProducer is null, so only then can a detached
        // fragment make this throw.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
