/*
 * Returns the activity's ViewModelStore, so ViewModels obtained through it are scoped to the
 * activity rather than this fragment.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
