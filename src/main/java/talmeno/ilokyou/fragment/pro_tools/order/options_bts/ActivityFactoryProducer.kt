/*
 * Returns the host activity's default ViewModel factory, so activity-scoped ViewModels are built
 * the same way as the activity's own.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Looked up on each call; throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
