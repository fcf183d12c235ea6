/*
 * Holds shared Joda-Time formatters for display and API strings. It also provides a parser that
 * tries the API formats from most to least precise and returns null when none match.
 */
package talmeno.ilokyou.util.extensions

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object Formatter {

    /**
     * The quoted 'h' is a literal, so hour nine and minute five render as 09h05.
     */
    val hh_h_MM: DateTimeFormatter = DateTimeFormat.forPattern("HH'h'mm")
    val hh_dots_mm: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")
    val dd_slash_MM_slash_yyyy: DateTimeFormatter = DateTimeFormat.forPattern("dd/MM/yyyy")
    val MM_slash_dd_slash_yyyy: DateTimeFormatter = DateTimeFormat.forPattern("MM/dd/yyyy")
    val d_slash_MM_slash_yyyy: DateTimeFormatter = DateTimeFormat.forPattern("d/MM/yyyy")
    val dd_MMMM_yyyy: DateTimeFormatter = DateTimeFormat.forPattern("dd MMMM yyyy")
    val EE_dd_MMMM: DateTimeFormatter = DateTimeFormat.forPattern("EEEE dd MMMM")
    val api_yyyyMMdd: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    private val api_yyyyMMdd_HHmm: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
    val api_yyyyMMdd_HHmmss: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Tries the seconds, then minutes, then date-only patterns in turn, so a value holding only
     * year-month-day fails the first two and parses as midnight in the default zone.
     */
    fun tryApiDateTime(value: String?): DateTime? {
        // Null or blank input returns null without attempting any parse.
        if (value.isNullOrBlank()) return null
        try {
            return api_yyyyMMdd_HHmmss.parseDateTime(value)
        } catch (exception: Exception) {
            try {
                return api_yyyyMMdd_HHmm.parseDateTime(value)
            } catch (exception: Exception) {
                try {
                    return api_yyyyMMdd.parseDateTime(value)
                } catch (exception: Exception) {
                }
            }
        }
        // Reached only when all three patterns reject the value.
        return null
    }
}
