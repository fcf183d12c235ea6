package talmeno.ilokyou.fragment.main_fragments.newsfeed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the view model store of the lazily resolved owner.
class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Forces the lazy owner on the first call; every later call reads that same owner's store.
        return this.ownerDelegate.value.viewModelStore
    }
}
