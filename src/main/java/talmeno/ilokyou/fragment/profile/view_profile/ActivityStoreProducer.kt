package talmeno.ilokyou.fragment.profile.view_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A callback that will trigger during a [Fragment]'s instantiation that has
 * [FragmentViewModelLazy]. It retrieves the [ViewModelStore] instance.
 *
 * @param fragment The [Fragment] that it belongs to.
 */
private class ActivityStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {

    /**
     * Callback from the [Fragment] using [FragmentViewModelLazy] for retrieving the store instance.
     */
    override fun invoke(): ViewModelStore {
        // The activity's store is shared across its fragments and outlives this one.
        // requireActivity throws when the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
