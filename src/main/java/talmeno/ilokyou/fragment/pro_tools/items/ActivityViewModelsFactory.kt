/*
 * Hands out the host activity's default view-model factory, so view models are built the way the
 * activity would build them.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactory(
    private val fragment: Fragment
): (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
