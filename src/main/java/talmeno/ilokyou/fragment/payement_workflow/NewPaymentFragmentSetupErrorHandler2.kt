/*
 * Same handling as the first setup error handler: it shows the call error on the fragment's view
 * and stops the validate button's loading state.
 */
package talmeno.ilokyou.fragment.payement_workflow

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

internal class NewPaymentFragmentSetupErrorHandler2(
    private val fragment: NewPaymentFragment,
):(CallError) -> Unit {
    override fun invoke(err: CallError) {
        err.showError(fragment.view)
        fragment.bind.btnValid.isLoading(false)
    }

}
