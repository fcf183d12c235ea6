/*
 * Returns the host activity's view-model store, so view models requested here live in the
 * activity's scope.
 */
package talmeno.ilokyou.fragment.blog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
