/*
 * On a call error, shows the error against the fragment's root view and turns off the save
 * button's loading state.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

class SaveFailureHandler(private val fragment: AppearanceDfFragment) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        error.showError(fragment.bind.root)
        fragment.bind.btnSave.setLoading(false)
    }
}
