/*
 * Shows a generic error toast, then sends a back press through the host activity's dispatcher. The
 * back press is skipped when no activity is attached.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.util.PimpMyToast

class SetUpObserversBackPressed(private val fragment: ProOrderEditFragment) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.context).error()
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
