/*
 * Resolves creation extras for a fragment-scoped view model in three steps: the explicit producer
 * first, then the owner's default extras when the owner provides them, and finally
 * CreationExtras.Empty.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Lambda class for $viewModels$default$4:
//   class ArticleAddForOrder$checkValid$lambda$18$$inlined$viewModels$default$4 : () -> CreationExtras
class CheckValidExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value forces the lazy owner on the first call. An owner that does
        // not implement HasDefaultViewModelProviderFactory makes the safe cast null and falls
        // through to Empty.
        return extrasProducer?.invoke() ?:
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
