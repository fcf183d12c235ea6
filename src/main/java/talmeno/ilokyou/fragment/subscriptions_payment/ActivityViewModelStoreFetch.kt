/*
 * Returns the host activity's ViewModelStore, so view models are kept at activity scope rather
 * than fragment scope.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFetch(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
