/*
 * Lazily supplies the host activity's ViewModelStore, so view models obtained through it are
 * shared across that activity.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activityViewModels: Fragment
) : () -> ViewModelStore {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so invoke this
     * only while attached.
     */
    override fun invoke(): ViewModelStore = activityViewModels.requireActivity().viewModelStore
}
