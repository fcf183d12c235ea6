/*
 * Picks the view model factory. It uses the owner's default factory when the owner supplies one,
 * and otherwise this fragment's own default factory.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Lambda class for $viewModels$default$5:
//   class ArticleAddForOrder$checkValid$lambda$18$$inlined$viewModels$default$5 : () -> Factory
class CheckValidFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here creates it if needed. For example, a plain
        // ViewModelStoreOwner that is not a HasDefaultViewModelProviderFactory gives null from
        // as?, so the fragment's factory is used.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
