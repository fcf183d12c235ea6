/*
 * Gives the activity's view-model store for the fragment, read each time it is invoked; detached
 * fragments make requireActivity throw.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer2 (
    private val fragment : Fragment

) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
