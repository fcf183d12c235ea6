/*
 * Lazily supplies the host activity's default ViewModel factory; invoking it before the fragment
 * is attached throws IllegalStateException.
 */
package talmeno.ilokyou.fragment_offline

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
     override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
