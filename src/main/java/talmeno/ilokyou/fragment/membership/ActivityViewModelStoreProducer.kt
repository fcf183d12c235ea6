/*
 * Returns the host activity's ViewModelStore, so ViewModels made through it live as long as the
 * activity, not the fragment.
 */
package talmeno.ilokyou.fragment.membership

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
