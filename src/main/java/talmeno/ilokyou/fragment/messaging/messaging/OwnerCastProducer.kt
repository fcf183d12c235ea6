/*
 * Adapts a producer of any object into a view model store owner by casting its result.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerCastProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    /**
     * A result that is not a ViewModelStoreOwner throws ClassCastException here.
     */
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
