/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models requested through
 * it are created the way the activity creates them.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class NeighborTrendFragmentActivityFactory(
    private val fragment: Fragment,
)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
