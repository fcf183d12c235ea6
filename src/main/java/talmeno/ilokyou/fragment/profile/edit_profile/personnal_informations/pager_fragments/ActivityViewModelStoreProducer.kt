/*
 * Hands out the host activity's ViewModelStore, so ViewModels fetched through it outlive this
 * fragment and are shared with anything else using that store.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke() : ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
