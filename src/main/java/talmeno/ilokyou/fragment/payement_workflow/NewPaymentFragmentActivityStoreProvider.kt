/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it belong to the
 * activity, not the fragment.
 */
package talmeno.ilokyou.fragment.payement_workflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class NewPaymentFragmentActivityStoreProvider(
    private val fragment: Fragment,
): Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
