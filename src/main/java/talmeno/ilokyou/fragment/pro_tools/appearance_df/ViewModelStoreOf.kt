package talmeno.ilokyou.fragment.pro_tools.appearance_df

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Reading the store forces the lazy owner to be created here.
 */
internal fun viewModelStoreOf(ownerLazy: Lazy<ViewModelStoreOwner>) =
    ownerLazy.owner().viewModelStore

// Resolves the lazily produced view-model store owner.
internal fun Lazy<ViewModelStoreOwner>.owner() = value
