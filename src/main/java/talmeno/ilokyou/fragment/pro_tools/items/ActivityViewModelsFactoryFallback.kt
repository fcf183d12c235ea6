/*
 * Resolves the activity's default view-model factory at each call, so the fragment must be
 * attached whenever it is invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryFallback(
    private val fragment: Fragment
): (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
