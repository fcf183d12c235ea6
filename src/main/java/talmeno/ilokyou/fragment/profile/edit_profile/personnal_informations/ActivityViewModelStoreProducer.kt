/*
 * Hands back the hosting activity's view model store on each call, so view models are kept at
 * activity scope.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
