/*
 * Wraps a fragment so that, when invoked, it returns the default ViewModel factory of the activity
 * hosting that fragment, throwing if the fragment is not attached.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the host activity's default ViewModel factory
internal class ActivityDefaultFactory(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
