/*
 * Supplies CreationExtras for a view model: the given producer's extras when one is passed,
 * otherwise the host activity's default extras.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class NeighborTrendFragmentActivityExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
)
    : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
