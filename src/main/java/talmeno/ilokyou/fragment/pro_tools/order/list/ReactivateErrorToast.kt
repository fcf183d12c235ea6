/*
 * Shows an error toast built from the given CallError in the fragment's context, which must be
 * attached.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class ReactivateErrorToast(
    private val fragment: ProOrdersFragment
) : (CallError) -> Unit {

    override fun invoke(it: CallError) = PimpMyToast(fragment.requireContext()).error(it)
}
