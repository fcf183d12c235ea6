package talmeno.ilokyou.fragment.main_fragments.newsfeed

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Resolves the view model store owner from the given producer.
class ViewModelStoreOwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer afresh on every invoke and adds no caching of its own.
     */
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
