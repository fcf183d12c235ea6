/*
 * Reading the Lazy value on the first call creates the owner only when a store is actually needed,
 * and later calls reuse that same owner.
 */
package talmeno.ilokyou.fragment.pick_cat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

/** Supplies the ViewModelStore of the lazily resolved owner. */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = this.ownerDelegate.value.viewModelStore
}
