/*
 * Gives the host activity's view model store, scoping view models to the activity instead of the
 * fragment.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer2(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws when there is no activity.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
