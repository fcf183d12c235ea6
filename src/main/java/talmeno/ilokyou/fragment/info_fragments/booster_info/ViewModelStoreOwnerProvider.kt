/*
 * Adapts a producer of a specific owner type into a producer typed as a plain ViewModelStoreOwner.
 * It calls the producer again on every invoke.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider<T : ViewModelStoreOwner>(
    private val ownerProducer: () -> T
) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
