/*
 * Hands back the host activity's default ViewModel factory, so ViewModels created through it are
 * built the same way the activity builds its own.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
