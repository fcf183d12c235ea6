/*
 * Returns the hosting activity's view-model store, so view models kept there are shared across its
 * fragments and outlive this one.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class MyProspectusInfoFragmentViewModelStoreProducer(private val fragment: Fragment) :
    kotlin.jvm.functions.Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        val storeOwner = fragment.requireActivity()
        return storeOwner.viewModelStore
    }
}
