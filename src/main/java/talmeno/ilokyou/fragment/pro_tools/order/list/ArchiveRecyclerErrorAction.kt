/*
 * Shows PimpMyToast's no-argument error toast in the fragment's context, which requireContext
 * needs to be attached.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.util.PimpMyToast

internal class ArchiveRecyclerErrorAction(
    private val fragment: ProOrdersFragment
) : () -> Unit {

    override fun invoke() {
        PimpMyToast(fragment.requireContext()).error()
    }
}
