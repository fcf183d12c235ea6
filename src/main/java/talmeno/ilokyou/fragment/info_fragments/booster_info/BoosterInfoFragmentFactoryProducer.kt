/*
 * Chooses the ViewModelProvider.Factory used when a view model is created, and as a function value
 * it fits wherever a factory producer lambda is expected.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Supplies the owner's default factory, falling back to the fragment's.
class BoosterInfoFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner creates it on first use only; an owner without a default factory
        // falls through to the fragment's factory.
        val owner by ownerDelegate
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
