/*
 * Wraps a producer function as a class; each invoke calls ownerProducer again, so this class
 * caches no owner.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] created by [ownerProducer].
 */
class OwnerProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
