/*
 * Chooses the CreationExtras for building a view model: the producer's result when a producer is
 * given, otherwise the owner's defaults.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal fun creationExtrasOf(extrasProducer: (() -> CreationExtras)?, ownerLazy: Lazy<ViewModelStoreOwner>) =
    extrasProducer?.invoke() ?: ownerLazy.owner().let { owner ->
        if (owner is HasDefaultViewModelProviderFactory)
            // The owner is resolved only when no producer is given, and an owner without a default
            // factory yields CreationExtras.Empty.
            owner.defaultViewModelCreationExtras else CreationExtras.Empty }
