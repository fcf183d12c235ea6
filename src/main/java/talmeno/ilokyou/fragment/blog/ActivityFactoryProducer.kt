/*
 * Hands out the host activity's default view-model factory, so the fragment builds view models as
 * the activity would.
 */
package talmeno.ilokyou.fragment.blog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
