/*
 * Returns the host activity's default view-model provider factory instead of the fragment's own.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryCopy(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws through requireActivity when the fragment has no host activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
