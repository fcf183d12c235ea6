/*
 * Returns the hosting activity's view-model store, so view models obtained through it are shared
 * with the activity.
 */
package talmeno.ilokyou.fragment.search.search_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(fragment: Fragment) : () -> ViewModelStore {

    private val fragment = fragment

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
