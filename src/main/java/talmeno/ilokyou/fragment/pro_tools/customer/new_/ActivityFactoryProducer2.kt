/*
 * Returns the default view-model factory of the fragment's activity, looked up lazily on each
 * invocation.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer2 (
    private val fragment : Fragment

) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws if the fragment is not attached when this runs.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
        .defaultViewModelProviderFactory
}
