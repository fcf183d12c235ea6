/*
 * Supplies the host activity's default ViewModel factory each time it is called; requireActivity
 * throws if the fragment is detached.
 */
package talmeno.ilokyou.fragment.membership

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
