/*
 * Returns the host activity's default view-model factory, so view models obtained through it are
 * built by the activity's factory rather than the fragment's.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLookup(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
