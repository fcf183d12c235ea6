/*
 * Chooses creation extras in three steps: the caller's producer, then the owner's defaults if it
 * has a default factory, and finally empty extras, so it never returns null.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,
                                   private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is forced only when there is no producer or the producer returned null.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as?
                    HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
