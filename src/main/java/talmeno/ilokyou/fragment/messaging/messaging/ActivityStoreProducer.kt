/*
 * Returns the host activity's view model store, so view models kept there are shared with the
 * activity and its fragments.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Read on each invoke, and fails if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
