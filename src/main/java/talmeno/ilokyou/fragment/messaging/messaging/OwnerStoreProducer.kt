/*
 * Takes the view model store from the lazily resolved owner, so the owner is resolved only once
 * the store is first needed.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The Lazy delegate resolves the owner once and reuses it.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
