/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity and its other fragments.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
