package talmeno.ilokyou.fragment.profile.view_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A callback that will trigger during a [Fragment]'s instantiation that has
 * [FragmentViewModelLazy]. It provides the view model factory.
 *
 * @param fragment The [Fragment] that it belongs to.
 */
private class ActivityFactoryProducerAlt(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    /**
     * Callback from the [Fragment] for retrieving the [ViewModelProvider.Factory].
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's default factory pairs with the activity-scoped store. requireActivity
        // throws when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
