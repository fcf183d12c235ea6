/*
 * Marks the dialog's host activity result as cancelled, then finishes it; setResult comes first so
 * the result is set before the activity closes.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.app.Activity

import talmeno.ilokyou.util.GenericPopUpDialog

internal class BackNoForceStandardFinish(
    private val dialog: GenericPopUpDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.requireActivity().setResult(Activity.RESULT_CANCELED)
        dialog.requireActivity().finish()
    }
}
