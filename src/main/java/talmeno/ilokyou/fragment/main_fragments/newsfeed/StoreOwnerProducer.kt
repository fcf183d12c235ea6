package talmeno.ilokyou.fragment.main_fragments.newsfeed

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Resolves the view model store owner from the given producer.
class StoreOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer again on every invoke and never caches the result.
     */
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
