/*
 * Supplies the hosting activity's default view-model factory, read from the fragment on each call,
 * so the fragment must be attached then.
 */
package talmeno.ilokyou.fragment.search.search_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(fragment: Fragment) : () -> ViewModelProvider.Factory {

    private val fragment = fragment

    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
