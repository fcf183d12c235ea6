/*
 * Returns the hosting activity's default ViewModel factory, so ViewModels resolved through it are
 * built as the activity would build them.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider1(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not yet attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
