/*
 * Gives the activity-level view-model store, so fragments using it share activity-scoped view
 * models.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreCopy(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
