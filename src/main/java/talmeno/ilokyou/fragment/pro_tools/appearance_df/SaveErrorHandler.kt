/*
 * Handles a failed call by showing the error on the fragment's root view and stopping the save
 * button's loading state.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

class SaveErrorHandler(private val fragment: AppearanceDfFragment) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        error.showError(fragment.bind.root)
        fragment.bind.btnSave.setLoading(false)
    }
}
