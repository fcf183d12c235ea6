/*
 * Hands out the host activity's default view-model factory for view models scoped to that
 * activity.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so invoke only while attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
