package talmeno.ilokyou.fragment.profile.view_profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A callback that will trigger to initialize the creation extras from the [Fragment]'s
 * instantiation.
 *
 * @param extrasProducer Callback that can initialize the [CreationExtras].
 * @param ownerDelegate The lazily produced [ViewModelStoreOwner].
 */
private class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * Callback from the [Fragment] for retrieving the [CreationExtras].
     */
    override fun invoke(): CreationExtras {
        // Explicit extras take priority, and the owner is only resolved when no producer is given.
        return extrasProducer?.invoke() ?: run {
            // An owner without a default factory gets CreationExtras.Empty, so no default values
            // are passed to the factory.
            val storeOwner = ownerDelegate.value
            (storeOwner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
