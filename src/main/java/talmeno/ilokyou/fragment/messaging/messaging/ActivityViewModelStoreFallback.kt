/*
 * Yields the host activity's ViewModelStore; invoke only while the fragment is attached, since
 * requireActivity throws otherwise.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFallback(private val fragment: Fragment): Function0<ViewModelStore>
{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
