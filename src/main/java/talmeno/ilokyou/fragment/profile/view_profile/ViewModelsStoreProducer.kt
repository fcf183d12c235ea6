package talmeno.ilokyou.fragment.profile.view_profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A callback that will trigger during a [Fragment]'s instantiation that has
 * [FragmentViewModelLazy]. It retrieves the [ViewModelStore] instance.
 *
 * @param ownerDelegate The lazily produced [ViewModelStoreOwner].
 */
private class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    /**
     * Callback from the [Fragment] using [FragmentViewModelLazy] for retrieving the store instance.
     */
    override fun invoke(): ViewModelStore {
        // The lazy owner is created on first read only. Later calls reuse that owner and its
        // store.
        return ownerDelegate.value.viewModelStore
    }
}
