/*
 * Action that pops the top back stack entry of the dialog's host activity.
 */
package talmeno.ilokyou.fragment.payement_workflow

import talmeno.ilokyou.util.GenericPopUpDialog

internal class NewPaymentFragmentPopBackAction(
    private val dialog: GenericPopUpDialog,
): () -> Unit {
    override fun invoke() {
        // requireActivity throws if the dialog is no longer attached when the action runs.
        dialog.requireActivity().supportFragmentManager.popBackStack()
    }

}
