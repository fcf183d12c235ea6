/*
 * Reads the ViewModelStore from an owner held in a Lazy. The owner is resolved on the first invoke
 * and reused for later calls.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
