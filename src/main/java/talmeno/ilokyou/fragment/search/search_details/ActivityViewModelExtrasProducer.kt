/*
 * Supplies view-model creation extras, preferring the given producer's result and otherwise the
 * hosting activity's defaults.
 */
package talmeno.ilokyou.fragment.search.search_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    fragment: Fragment,
) : () -> CreationExtras {

    private val extrasProducer = extrasProducer
    private val fragment = fragment

    override operator fun invoke(): CreationExtras {
        // A null producer, or one returning null, falls back to the activity; requireActivity
        // throws if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
