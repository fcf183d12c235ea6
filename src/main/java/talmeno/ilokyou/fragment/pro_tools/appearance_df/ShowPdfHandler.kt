/*
 * Receives a PDF Uri, stops the see button's loading state, and opens a PdfViewerNewFragment for
 * that Uri through the parent fragment manager.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import android.net.Uri

import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.navigation.addFragment

class ShowPdfHandler(private val fragment: AppearanceDfFragment) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        fragment.bind.btnSee.setLoading(false)
        fragment.parentFragmentManager.addFragment(PdfViewerNewFragment.create(it))
    }
}
