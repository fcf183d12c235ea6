/*
 * A bottom sheet dialog fragment that shows the BtsInfoProfilReferencing layout fully expanded,
 * with a close button that dismisses it. onCreate applies the sheet theme, and onCreateDialog adds
 * a show listener that forces the sheet to STATE_EXPANDED. The view binding is held in _bind from
 * onCreateView until onDestroy clears it.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsInfoProfilReferencingBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class InfoProfilReferencingBts : BottomSheetDialogFragment() {

    companion object {

        fun create(): InfoProfilReferencingBts {
            return InfoProfilReferencingBts()
        }

        /**
         * Finds the sheet container by the Material library's design_bottom_sheet id; if it is not
         * found, the sheet keeps its default state.
         */
        private fun expandBottomSheet(di: DialogInterface) {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, which is ahead of onCreateDialog, so the theme
        // is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for the show event, when the dialog's content, including the sheet
        // container, is attached and can be looked up.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    // Bind
    var _bind: BtsInfoProfilReferencingBinding? = null
    /**
     * Throws if read before onCreateView has run or after onDestroy has set _bind back to null.
     */
    val bind: BtsInfoProfilReferencingBinding get() = _bind!!

    // Super
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = BtsInfoProfilReferencingBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.menuBtnClose.setOnDebouncedClickListener(true) {
            // dismissAllowingStateLoss still closes the sheet after the fragment state has been
            // saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

}
