/*
 * Returns the host activity's view-model store, so view models kept there outlive single
 * fragments.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws when called before attach or after detach.
        return fragment.requireActivity().viewModelStore
    }
}
