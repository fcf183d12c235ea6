package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(uncastedFragment : Fragment) : () -> ViewModelProvider.Factory {
    private val fragment = uncastedFragment
    /**
     * Reuses the activity's default factory; requireActivity throws IllegalStateException when the
     * fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
