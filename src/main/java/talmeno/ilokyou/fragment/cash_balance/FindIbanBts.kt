/*
 * Bottom sheet dialog that applies its own theme, inflates a view binding and closes itself when
 * its close button is tapped.
 */
package talmeno.ilokyou.fragment.cash_balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsFindIbanBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class FindIbanBts : BottomSheetDialogFragment() {
    companion object {
        fun create(): FindIbanBts {
            return FindIbanBts()
        }
    }

    private lateinit var bind: BtsFindIbanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set here so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = BtsFindIbanBinding.inflate(inflater, container, false)
        // Dismissing while allowing state loss avoids an exception if the tap lands after state is
        // saved; the debounced listener filters rapid repeat taps.
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        return bind.root
    }
}
