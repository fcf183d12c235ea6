/*
 * Picks the view-model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal fun viewModelFactoryOf(fragment: Fragment, ownerLazy: Lazy<ViewModelStoreOwner>) =
    ownerLazy.owner().let { owner ->
        (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?:
        fragment.defaultViewModelProviderFactory
    }
