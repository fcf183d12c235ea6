/*
 * Shows a bottom-sheet calendar where the user picks one day, as either the start or the end of a
 * search, and hands the result to onFinish. Params arrive parcelled under the "PARAMS" argument,
 * are read in onCreate and seed SpecifyMySearchDateViewModel, whose startDate and endDate LiveData
 * hold the choice. The dateSwitcher tab decides which of the two fields a picked day fills, and
 * picking a day clears the other field. The validate and delete buttons report the final pair to
 * onFinish and dismiss the sheet.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.civil.CivilCalendar
import com.aminography.primecalendar.common.CalendarType
import com.aminography.primedatepicker.calendarview.PrimeCalendarView
import com.aminography.primedatepicker.common.PickType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.SpecifyMySearchDateBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.bindEnabled
import talmeno.ilokyou.util.extensions.bindVisible

class SpecifyMySearchDateFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: SpecifyMySearchDateViewModel

    /**
     * Receives the chosen pair on validation, or two nulls after deletion; if it is left null,
     * both buttons only dismiss the sheet.
     */
    var onFinish: ((startDate: Date?, endDate: Date?) -> Unit)? = null

    class Params(
        /**
         * Date de publication de la recherche, base de la date maximale sélectionnable (un an après)
         */
        var searchPublicationDate: Date?,

        /**
         * Date de début à rendre modifiable
         */
        var startDate: Date?,

        /**
         * Date de fin à rendre modifiable
         */
        var endDate: Date?,
    ) : Parcelable {
        /**
         * Rebuilds Params from a parcel; the companion is named CREATOR as the Parcelable contract
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<Params> {

            /**
             * One shared formatter, using the default pattern for the default locale, turns the
             * dates into strings when writing and parses them back when reading.
             */
            val dateTimeFormatter = SimpleDateFormat()

            override fun createFromParcel(parcel: Parcel): Params {
                return Params(parcel)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes the three dates as nullable strings in constructor order, and the parcel
         * constructor reads them back in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchPublicationDate?.let { dateTimeFormatter.format(it) })
            parcel.writeString(startDate?.let { dateTimeFormatter.format(it) })
            parcel.writeString(endDate?.let { dateTimeFormatter.format(it) })
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null publication date comes back as the current date, while null start and end dates
         * stay null; a string the formatter cannot parse throws ParseException.
         */
        @Throws(ParseException::class)
        constructor(parcel: Parcel) : this(
            parcel.readString()?.let { dateTimeFormatter.parse(it) } ?: Date(),
            parcel.readString()?.let { dateTimeFormatter.parse(it) },
            parcel.readString()?.let { dateTimeFormatter.parse(it) },
        )
    }

    /**
     * Assigned in onCreate from the arguments; reading it before then throws.
     */
    private lateinit var params: Params

    /**
     * The ordinals match dateSwitcher's tab positions: 0 is the start tab and 1 is the end tab.
     */
    enum class DateSwitcher {
        START_DATE,
        END_DATE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelable, and older versions use the untyped overload. Both
        // force-unwrap, so the fragment must be created with a "PARAMS" argument.
        params = if (Build.VERSION.SDK_INT >= 33) {
            arguments!!.getParcelable("PARAMS", Params::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            arguments!!.getParcelable("PARAMS")!!
        }
        viewModel = SpecifyMySearchDateViewModel(params)
    }

    /**
     * Expands the sheet fully when it is shown, so the calendar is not cut off at the collapsed
     * peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        val binding = SpecifyMySearchDateBinding.inflate(inflater, container, false)
        // The close button dismisses the sheet without calling onFinish.
        setupMySearchDateFragmentBinding(binding, viewLifecycleOwner, viewModel) {
            dismiss()
        }
        return binding.root
    }

    private fun setupMySearchDateFragmentBinding(
        b: SpecifyMySearchDateBinding,
        lifecycleOwner: LifecycleOwner,
        viewModel: SpecifyMySearchDateViewModel,
        onClose: (View) -> Unit
    ) {
        // Today is the earliest selectable day, and weeks start on Monday.
        val minDate = CivilCalendar(locale = Locale.FRANCE).apply { firstDayOfWeek = Calendar.MONDAY }
        // The latest selectable day is one year after the publication date, or one year after
        // today when there is none. For example, day 15 of month 3 in year N allows picks up to
        // day 15 of month 3 in year N+1.
        val calendarViewMaxDate = CivilCalendar(locale = Locale.FRANCE).apply {
            time = params.searchPublicationDate ?: Date()
            add(Calendar.YEAR, 1)
        }
        // The picked day defaults to one week from today when neither date is set.
        val calendarViewStartDate = CivilCalendar(locale = Locale.FRANCE).apply {
            add(Calendar.DAY_OF_YEAR, 7)
        }

        // The sheet opens on the start tab when a start date exists and on the end tab otherwise.
        // The calendar then picks that date; when both dates are set, the end date wins because it
        // is assigned last.
        if (viewModel.startDate.value != null || viewModel.endDate.value != null) {
            val startOfSearchDate = viewModel.startDate.value != null
            b.dateSwitcher.selectItemAt(
                if (startOfSearchDate) DateSwitcher.START_DATE.ordinal else DateSwitcher.END_DATE.ordinal
            )
            viewModel.startDate.value?.let { calendarViewStartDate.time = it }
            viewModel.endDate.value?.let { calendarViewStartDate.time = it }
        }

        val calendarView = b.calendarView
        calendarView.calendarType = CalendarType.CIVIL
        calendarView.flingOrientation = PrimeCalendarView.FlingOrientation.HORIZONTAL
        calendarView.pickType = PickType.SINGLE
        calendarView.pickedSingleDayCalendar = calendarViewStartDate
        // Each pick fills only the field of the current tab and nulls the other, so at most one
        // date is set after any pick.
        calendarView.onDayPickedListener =
            { _, calendar: PrimeCalendar?, _, _, _ ->
                calendar?.let {
                    when (b.dateSwitcher.selectedTabPosition) {
                        DateSwitcher.START_DATE.ordinal -> {
                            viewModel.startDate.value = it.time
                            viewModel.endDate.value = null
                        }
                        DateSwitcher.END_DATE.ordinal -> {
                            viewModel.endDate.value = it.time
                            viewModel.startDate.value = null
                        }
                    }
                }
            }
        calendarView.minDateCalendar = minDate
        calendarView.maxDateCalendar = calendarViewMaxDate
        calendarView.goto(minDate, true)

        b.close.setOnDebouncedClickListener(false, onClose)
        // Delete is visible and validate is enabled only while canValidate is true, that is, while
        // at least one date is set.
        b.deleteDateButton.bindVisible(viewModel.canValidate, lifecycleOwner)
        b.validateButton.bindEnabled(viewModel.canValidate, lifecycleOwner)

        b.validateButton.setOnClickListener {
            onFinish?.invoke(viewModel.startDate.value, viewModel.endDate.value)
            dismiss()
        }
        // Clears both dates and the calendar pick, then reports two nulls to onFinish.
        b.deleteDateButton.setOnClickListener {
            viewModel.startDate.value = null
            viewModel.endDate.value = null
            calendarView.pickedSingleDayCalendar = null
            onFinish?.invoke(viewModel.startDate.value, viewModel.endDate.value)
            dismiss()
        }

        // Switching tabs moves the already chosen date to the selected kind (start or end)
        b.dateSwitcher.setOnChangeListener { _, index ->
            when (index) {
                // The end date is moved only when no start date exists, so an existing start date
                // is kept as it is.
                DateSwitcher.START_DATE.ordinal -> {
                    if (viewModel.startDate.value == null) {
                        val tempStartDate = viewModel.endDate.value

                        viewModel.endDate.value = null
                        viewModel.startDate.value = tempStartDate
                    }
                }

                // This mirrors the start case: an existing end date is kept, and otherwise the
                // start date moves into it.
                DateSwitcher.END_DATE.ordinal -> {
                    if (viewModel.endDate.value == null) {
                        val tempEndDate = viewModel.startDate.value

                        viewModel.startDate.value = null
                        viewModel.endDate.value = tempEndDate
                    }
                }
            }
        }
    }
}
