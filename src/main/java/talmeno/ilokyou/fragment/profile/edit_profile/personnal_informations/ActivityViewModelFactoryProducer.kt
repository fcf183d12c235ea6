/*
 * Hands back the hosting activity's default view model factory on each call; requireActivity
 * throws if the fragment has no activity.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
