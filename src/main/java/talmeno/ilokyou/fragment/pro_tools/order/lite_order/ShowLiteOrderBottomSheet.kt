/*
 * Bottom sheet with a close action and a history action; both dismiss the sheet, and the history
 * action then calls the showHistory callback that the host assigns after creating it.
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentShowOrderLiteBtsBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ShowLiteOrderBottomSheet : BottomSheetDialogFragment() {
    companion object {

        /**
         * Sets no arguments, so the sheet carries nothing beyond what the host assigns afterwards.
         */
        fun create(): ShowLiteOrderBottomSheet {
            val instance = ShowLiteOrderBottomSheet()

            return instance
        }
    }

    private lateinit var bind: FragmentShowOrderLiteBtsBinding

    /**
     * Held only in memory, so after the sheet is recreated it is null and a history tap just
     * dismisses.
     */
    var showHistory: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentShowOrderLiteBtsBinding.inflate(inflater, container, false)

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.menuPhotoSeeProfile.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
            showHistory?.invoke()
        }

        return bind.root
    }
}
