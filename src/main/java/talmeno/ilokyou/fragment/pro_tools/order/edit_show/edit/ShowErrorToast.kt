/*
 * Shows PimpMyToast's error variant; requireContext throws if the fragment is detached.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.util.PimpMyToast

internal class ShowErrorToast(private val fragment: ProOrderEditFragment) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.requireContext()).error()
    }
}
