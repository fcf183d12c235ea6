/*
 * Returns the hosting activity's ViewModelStore, so ViewModels obtained through it are shared
 * across the activity and outlive the fragment.
 */
package talmeno.ilokyou.fragment.search.create_search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
