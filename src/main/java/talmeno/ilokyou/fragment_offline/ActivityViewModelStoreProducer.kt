/*
 * Supplies the host activity's ViewModelStore so view models live at activity scope;
 * requireActivity throws when unattached.
 */
package talmeno.ilokyou.fragment_offline

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
