// Stand-in for PrimeCalendar's civil (Gregorian) calendar, which no registry here serves.
package com.aminography.primecalendar.civil

import com.aminography.primecalendar.PrimeCalendar
import java.util.Calendar
import java.util.Locale

class CivilCalendar(locale: Locale = Locale.getDefault()) : PrimeCalendar(locale) {
    companion object {
        const val YEAR = Calendar.YEAR
    }
}
