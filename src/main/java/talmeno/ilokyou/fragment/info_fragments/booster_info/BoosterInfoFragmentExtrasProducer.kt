/*
 * Builds the CreationExtras for creating a view model, and is itself a function value, so it can
 * be passed wherever an extras producer lambda is expected.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Supplies creation extras: the given producer's first, then the owner's defaults, else empty.
class BoosterInfoFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        extrasProducer?.invoke()?.let { return it }

        // Reading the lazy owner creates it on first use, and only when the given producer
        // returned nothing.
        val owner by ownerDelegate
        val viewModelStore = owner as? HasDefaultViewModelProviderFactory

        return viewModelStore?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
