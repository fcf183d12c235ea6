/*
 * When the PDF preview call fails, clears the see button's loading state and shows the error on
 * the root view.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

class ShowPdfErrorHandler(private val fragment: AppearanceDfFragment) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        fragment.bind.btnSee.setLoading(false)
        it.showError(fragment.bind.root)
    }
}
