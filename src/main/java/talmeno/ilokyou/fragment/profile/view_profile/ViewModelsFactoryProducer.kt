package talmeno.ilokyou.fragment.profile.view_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A callback that will trigger during a [Fragment]'s instantiation that has
 * [FragmentViewModelLazy]. It provides the view model factory.
 *
 * @param fragment The [Fragment] that it belongs to.
 * @param ownerDelegate The lazily produced [ViewModelStoreOwner].
 */
private class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * Callback from the [Fragment] for retrieving the [ViewModelProvider.Factory].
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value creates the owner on the first call and reuses it afterwards.
        val storeOwner = ownerDelegate.value
        // The owner's default factory is preferred. A plain ViewModelStoreOwner without one falls
        // back to the fragment's default factory.
        return (storeOwner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
