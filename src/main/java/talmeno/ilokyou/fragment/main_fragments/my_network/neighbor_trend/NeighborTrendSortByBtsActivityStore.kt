/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive the fragment and
 * are shared across the activity's fragments.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class NeighborTrendSortByBtsActivityStore(
    private val fragment: Fragment,
)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
