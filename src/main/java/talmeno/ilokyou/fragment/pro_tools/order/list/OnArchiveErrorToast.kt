/*
 * Shows PimpMyToast's no-argument error toast in the dialog's context; requireContext throws if
 * the dialog is detached.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

internal class OnArchiveErrorToast(
    private val dialog: GenericPopUpDialog
) : () -> Unit {

    override fun invoke() {
        PimpMyToast(dialog.requireContext()).error()
    }
}
