/*
 * Supplies view-model creation extras from a caller-provided producer, or else from the hosting
 * activity's defaults.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class MyProspectusInfoFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reached when the producer is null or returns null; requireActivity throws if the
        // fragment is detached.
        val owner = fragment.requireActivity()
        return owner.defaultViewModelCreationExtras
    }
}
