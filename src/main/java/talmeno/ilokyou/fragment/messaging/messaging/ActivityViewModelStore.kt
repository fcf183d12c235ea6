/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are scoped to the
 * activity, not the fragment.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment):Function0<ViewModelStore>
{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
