package talmeno.ilokyou.fragment.profile.view_profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A callback that will trigger during a [Fragment]'s instantiation that has
 * [FragmentViewModelLazy]. It retrieves the [ViewModelStore] instance.
 *
 * @param ownerDelegate The lazily produced [ViewModelStoreOwner].
 */
private class ViewModelsStoreProducerAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    /**
     * Callback from the [Fragment] using [FragmentViewModelLazy] for retrieving the store instance.
     */
    override fun invoke(): ViewModelStore {
        // Only the first read of the lazy value creates the owner. After that the same owner and
        // store are returned.
        return ownerDelegate.value.viewModelStore
    }
}
