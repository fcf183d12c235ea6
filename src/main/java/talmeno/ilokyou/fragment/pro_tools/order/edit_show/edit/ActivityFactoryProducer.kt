/*
 * Returns the host activity's default ViewModel factory; requireActivity throws unless the
 * fragment is attached when invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
