/*
 * Gives the activity's default ViewModel factory to a fragment, for ViewModels meant to be shared
 * at activity scope.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws when called before the fragment has an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
