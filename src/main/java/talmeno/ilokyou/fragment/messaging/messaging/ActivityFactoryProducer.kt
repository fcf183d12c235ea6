/*
 * Hands back the host activity's default view model factory, so view models are built as the
 * activity builds them.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call, and requireActivity throws before attachment.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
