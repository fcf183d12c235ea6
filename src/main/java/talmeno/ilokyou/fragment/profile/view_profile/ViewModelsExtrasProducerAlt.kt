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
private class ViewModelsExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * Callback from the [Fragment] for retrieving the [CreationExtras].
     */
    override fun invoke(): CreationExtras {
        // Extras from the producer win. The lazy owner is only touched when no producer was
        // passed.
        return extrasProducer?.invoke() ?: run {
            // Owners lacking a default factory yield CreationExtras.Empty, so the factory receives
            // no default values.
            val storeOwner = ownerDelegate.value
            (storeOwner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
