// Stand-in for PrimeDatePicker's calendar view, which no registry here serves: the platform's
// android.widget.CalendarView, with the picked day, the min and max dates and the day-picked
// callback the app sets. Only single-day picking on the civil calendar.
package com.aminography.primedatepicker.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.CalendarView
import android.widget.FrameLayout
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.civil.CivilCalendar
import com.aminography.primecalendar.common.CalendarType
import com.aminography.primedatepicker.common.PickType

class PrimeCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class FlingOrientation { HORIZONTAL }

    private val calendarView = CalendarView(context)

    var calendarType = CalendarType.CIVIL
    var flingOrientation = FlingOrientation.HORIZONTAL
    var pickType = PickType.SINGLE

    /** Called with the pick type, the single day, the range start and end, and the multiple days. */
    var onDayPickedListener: ((PickType, PrimeCalendar?, PrimeCalendar?, PrimeCalendar?, List<PrimeCalendar>) -> Unit)? =
        null

    var pickedSingleDayCalendar: PrimeCalendar? = null
        set(value) {
            field = value
            value?.let { calendarView.setDate(it.timeInMillis, false, true) }
        }

    var minDateCalendar: PrimeCalendar? = null
        set(value) {
            field = value
            value?.let { calendarView.minDate = it.timeInMillis }
        }

    var maxDateCalendar: PrimeCalendar? = null
        set(value) {
            field = value
            value?.let { calendarView.maxDate = it.timeInMillis }
        }

    init {
        addView(calendarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val picked = CivilCalendar().apply {
                this.year = year
                this.month = month
                this.dayOfMonth = dayOfMonth
            }
            pickedSingleDayCalendar = picked
            onDayPickedListener?.invoke(pickType, picked, null, null, emptyList())
        }
    }

    /**
     * Shows the month of the given day. The platform view can only show a month by selecting a day
     * in it, so while a day is picked the view stays on that day.
     */
    fun goto(calendar: PrimeCalendar, animate: Boolean) {
        if (pickedSingleDayCalendar == null) calendarView.setDate(calendar.timeInMillis, animate, true)
    }
}
