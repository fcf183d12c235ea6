/*
 * Supplies the host activity's default view model factory to an activity-scoped view model lookup.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Resolved on every call and throws while the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
