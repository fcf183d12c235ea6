/*
 * Shows the generic error toast, built on the bottom sheet's current context, whenever this is
 * invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.util.PimpMyToast

private class BaseOptionsBtsHandleAction22Step2Toast(
    private val bts: BaseOptionsBts
) : () -> Unit {

    override fun invoke() {

        PimpMyToast(bts.requireContext()).error()
    }
}
