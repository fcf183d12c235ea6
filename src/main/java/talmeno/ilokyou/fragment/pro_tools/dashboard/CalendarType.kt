/*
 * Builds category labels for a calendar in two granularities: a yearly view gets twelve localized
 * month abbreviations and a monthly view gets day numbers. toString exposes a lowercase period key
 * instead of the constant name.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

import android.content.Context
import androidx.annotation.StringRes
import talmeno.ilokyou.R

enum class CalendarType(private val nameType: String) {

    Annualy("year"),
    Monthly("month");

    /**
     * Keeps the first three characters of the localized month name and lowercases them, so
     * "January" gives "jan". A name shorter than three characters is kept whole.
     */
    private fun getMonthAbbreviation(context: Context, @StringRes monthResId: Int): String {
        val month = context.getString(monthResId)
        return month.take(3).lowercase()
    }

    fun getCalendarCategory(context: Context): Array<String> {
        return when (this) {
            Annualy -> arrayOf(
                getMonthAbbreviation(context, R.string.january),
                getMonthAbbreviation(context, R.string.february),
                getMonthAbbreviation(context, R.string.march),
                getMonthAbbreviation(context, R.string.april),
                getMonthAbbreviation(context, R.string.may),
                getMonthAbbreviation(context, R.string.june),
                getMonthAbbreviation(context, R.string.july),
                getMonthAbbreviation(context, R.string.august),
                getMonthAbbreviation(context, R.string.september),
                getMonthAbbreviation(context, R.string.october),
                getMonthAbbreviation(context, R.string.november),
                getMonthAbbreviation(context, R.string.december)
            )

            Monthly -> {
                // This always gives 31 labels, "1" to "31", whatever the month's real length.
                val daysInMonth = (1..31).map { it.toString() }
                daysInMonth.toTypedArray()
            }
        }
    }

    /**
     * Returns the constructor key ("year" or "month") instead of the constant name, so string
     * interpolation yields that key.
     */
    override fun toString(): String {
        return nameType
    }
}
