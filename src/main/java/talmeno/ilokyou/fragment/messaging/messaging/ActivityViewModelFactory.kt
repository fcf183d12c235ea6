/*
 * Yields the host activity's default ViewModel factory, so view models get built as the activity
 * would build them.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment:Fragment):Function0<ViewModelProvider.Factory>
{
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
