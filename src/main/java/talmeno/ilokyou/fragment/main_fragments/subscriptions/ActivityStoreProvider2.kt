/*
 * Supplies the hosting activity's ViewModelStore; fails through requireActivity if the fragment is
 * detached.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider2(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
