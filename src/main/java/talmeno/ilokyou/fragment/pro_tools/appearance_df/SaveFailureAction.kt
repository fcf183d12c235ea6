/*
 * Failure callback passed to saveOrderPreferencePost: it displays the call error on the root view
 * and ends the save button's loading state.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

class SaveFailureAction(private val fragment: AppearanceDfFragment) : (CallError) -> Unit {
    override fun invoke(error : CallError) {
        error.showError(fragment.bind.root)
        fragment.bind.btnSave.setLoading(false)
    }
}
