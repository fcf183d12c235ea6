/*
 * Holds date and time text helpers. formatAvailabilities rewrites the hour and minute fields of
 * every slot in a JSON availability list into two-digit strings, padding them with
 * formatWithTwoDigits. previousMonthFormatted builds a "month year" label for the month before the
 * current one, in English or French.
 */
package talmeno.ilokyou.util

import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject
import talmeno.ilokyou.debugland.activity.DebugLandActivity

/**
 * Expects a JSON array of day objects, each of which has a "slots" array. getJSONArray throws
 * JSONException when "slots" is missing, so one malformed day aborts the whole call. A start_time
 * or end_time that is absent or JSON null is left untouched.
 */
fun formatAvailabilities(jsonString: String): String {
    val jsonArray = JSONArray(jsonString)
    for (i in 0 until jsonArray.length()) {
        val dayObject = jsonArray.getJSONObject(i)
        val slotsArray = dayObject.getJSONArray("slots")

        for (j in 0 until slotsArray.length()) {
            val slotObject = slotsArray.getJSONObject(j)

            if (slotObject.has("start_time") && !slotObject.isNull("start_time")) {
                val startTimeObject = slotObject.getJSONObject("start_time")
                // optInt yields 0 when "hh" or "mm" is absent or not numeric, so a missing field
                // becomes "00" instead of throwing.
                val hhValue = startTimeObject.optInt("hh").formatWithTwoDigits()
                val mmValue = startTimeObject.optInt("mm").formatWithTwoDigits()

                // The lowercase "hh" key is replaced by "HH", while "mm" keeps its name but
                // becomes a string. Example: {"hh":9,"mm":5} turns into {"HH":"09","mm":"05"}.
                startTimeObject.remove("hh")
                startTimeObject.put("HH", hhValue)
                startTimeObject.put("mm", mmValue)
            }

            if (slotObject.has("end_time") && !slotObject.isNull("end_time")) {
                val endTimeObject = slotObject.getJSONObject("end_time")
                val hhValue = endTimeObject.optInt("hh").formatWithTwoDigits()
                val mmValue = endTimeObject.optInt("mm").formatWithTwoDigits()

                endTimeObject.remove("hh")
                endTimeObject.put("HH", hhValue)
                endTimeObject.put("mm", mmValue)
            }
        }
    }

    return jsonArray.toString()
}

/**
 * Pads single-digit values with one leading zero; 7 gives "07", while 12 and 123 are returned
 * unchanged.
 */
fun Int.formatWithTwoDigits(): String {
    return if (this < 10) "0$this" else this.toString()
}

/**
 * Recomputed on every read from the current clock. In January, add rolls the year back, so the
 * label is December of the previous year.
 */
val previousMonthFormatted: String get() {
    val calendar = Calendar.getInstance()

    calendar.add(Calendar.MONTH, -1)

    // Calendar.MONTH is zero-based, so it indexes both twelve-entry arrays directly.
    val previousMonth = calendar.get(Calendar.MONTH)
    val previousYear = calendar.get(Calendar.YEAR)

    val monthsInFrench = arrayOf(
        "janvier", "février", "mars", "avril", "mai", "juin",
        "juillet", "août", "septembre", "octobre", "novembre", "décembre"
    )
    val monthsInEnglish = arrayOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )
    // Uses the English names when DebugLandActivity.isEnglish() returns true and the lowercase
    // French names otherwise, followed by a space and the year.
    return "${if (DebugLandActivity.isEnglish()) monthsInEnglish[previousMonth] else monthsInFrench[previousMonth]} $previousYear"
}
