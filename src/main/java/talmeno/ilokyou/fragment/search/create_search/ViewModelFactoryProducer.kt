/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws if the fragment
 * is not attached.
 */
package talmeno.ilokyou.fragment.search.create_search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
