/*
 * Hands out the host activity's default ViewModel factory, read on each call, for ViewModels
 * scoped to that activity.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer2(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
