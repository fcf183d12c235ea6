package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the fragment's host activity.
 */
class ActivityViewModelStoreProvider1(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this runs.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
