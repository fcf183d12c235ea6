/*
 * Returns the host activity's ViewModelStore, as ActivityViewModelStoreFetch does, so both yield
 * the same activity-scoped store for one activity.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLookup(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
