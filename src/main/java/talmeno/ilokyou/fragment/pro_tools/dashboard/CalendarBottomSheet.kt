/*
 * A bottom sheet that lets the user choose annual or monthly calendar granularity. The caller sets
 * calendarType before showing it, so the matching check mark appears, and assigns
 * selectCalendarType as a callback. Tapping either menu row stores the new type, invokes the
 * callback and then dismisses the sheet, so the callback can read the updated calendarType from
 * this instance.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentShowCalendarSalesFiguresBinding
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener

class CalendarBottomSheet : BottomSheetDialogFragment() {
    private lateinit var bind: FragmentShowCalendarSalesFiguresBinding
    var selectCalendarType: (() -> Unit)? = null
    var calendarType: CalendarType = CalendarType.Annualy

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the theme is already in place when the dialog
        // gets built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentShowCalendarSalesFiguresBinding.inflate(inflater, container, false)
        bind.menuYear.setOnDebouncedClickListener {
            calendarType = CalendarType.Annualy
            selectCalendarType?.invoke()
            // Dismissing while allowing state loss avoids the exception that a plain dismiss
            // raises after state has been saved.
            dismissAllowingStateLoss()
        }
        bind.menuMonth.setOnDebouncedClickListener {
            calendarType = CalendarType.Monthly
            selectCalendarType?.invoke()
            dismissAllowingStateLoss()
        }
        // Only the mark for the current type is made visible; since any choice dismisses the
        // sheet, it is never refreshed after a tap.
        when (calendarType) {
            CalendarType.Monthly -> ViewUtils.ensureVisible(bind.checkMonthly)
            CalendarType.Annualy -> ViewUtils.ensureVisible(bind.checkAnnualy)
        }
        return bind.root
    }

    companion object {
        fun create(): CalendarBottomSheet {
            return CalendarBottomSheet()
        }
    }
}
