/*
 * Formats Joda DateTime values with the patterns held in Formatter. Only the slash date depends on
 * DebugLandActivity.isEnglish().
 */
package talmeno.ilokyou.util.extensions

import org.joda.time.DateTime
import talmeno.ilokyou.debugland.activity.DebugLandActivity

fun DateTime.format_dd_MMMM_yyyy(): String = Formatter.dd_MMMM_yyyy.print(this)
fun DateTime.format_EE_dd_MMMM(): String = Formatter.EE_dd_MMMM.print(this)
fun DateTime.format_dd_slash_MM_slash_yyyy() : String {
    // When isEnglish() is true, the month comes first; otherwise the day does.
    return if(DebugLandActivity.isEnglish())
        Formatter.MM_slash_dd_slash_yyyy.print(this)
    else
        Formatter.dd_slash_MM_slash_yyyy.print(this)
}
fun DateTime.format_hh_dots_mm(): String = Formatter.hh_dots_mm.print(this)
fun DateTime.format_HH_h_mm(): String = Formatter.hh_h_MM.print(this)
