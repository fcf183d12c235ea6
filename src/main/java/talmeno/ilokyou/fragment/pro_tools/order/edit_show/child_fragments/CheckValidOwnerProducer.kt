/*
 * Forwards each call to the wrapped owner producer without caching, so every invoke runs that
 * producer again.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import androidx.lifecycle.ViewModelStoreOwner

// Lambda class for $viewModels$default$2:
//   class ArticleAddForOrder$checkValid$lambda$18$$inlined$viewModels$default$2 : () -> ViewModelStoreOwner
class CheckValidOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
