package talmeno.ilokyou.fragment.profile.view_profile

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A callback that will trigger during a [Fragment]'s instantiation that has
 * [FragmentViewModelLazy]. It retrieves the [ViewModelStoreOwner] instance.
 *
 * @param ownerProducer Callback to the [Fragment] for retrieving the owner instance.
 */
private class ViewModelsOwnerProducerAlt(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    /**
     * Callback from the [Fragment] using [FragmentViewModelLazy] to get the owner instance.
     */
    override fun invoke(): ViewModelStoreOwner {
        // No caching happens here; every call runs ownerProducer again and returns its result.
        return ownerProducer()
    }
}
