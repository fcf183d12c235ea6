package talmeno.ilokyou.fragment.inventory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's ViewModelStore, so that view models are scoped to the activity.
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if invoked before the fragment is attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
