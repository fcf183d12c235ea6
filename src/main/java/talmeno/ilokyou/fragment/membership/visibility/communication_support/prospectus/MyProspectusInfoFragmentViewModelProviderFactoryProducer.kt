/*
 * Supplies the hosting activity's default view-model factory; requireActivity throws
 * IllegalStateException when the fragment is not attached, so call it only after attachment.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class MyProspectusInfoFragmentViewModelProviderFactoryProducer(private val fragment: Fragment) :
    kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}
