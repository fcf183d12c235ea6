/*
 * Supplies the host activity's default ViewModel factory, to be used with the activity store and
 * extras providers.
 */
package talmeno.ilokyou.fragment.payement_workflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class NewPaymentFragmentActivityFactoryProvider(
    private val fragment: Fragment,
): Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
