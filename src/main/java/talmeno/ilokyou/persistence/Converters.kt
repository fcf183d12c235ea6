/*
 * Turns types Room cannot store into column values and back. Dates become epoch milliseconds, int
 * lists become comma-joined text, and StatusPro and ContactNotFound.Reason become their integer
 * codes.
 */
package talmeno.ilokyou.persistence

import androidx.room.TypeConverter
import java.util.Date
import talmeno.ilokyou.entity.ContactNotFound
import talmeno.ilokyou.entity.users.StatusPro

class Converters {
    @TypeConverter
    fun dateToLong(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun intListToString(l: List<Int>?): String? {
        return l?.joinToString(",")
    }

    @TypeConverter
    fun intMutListToString(l: MutableList<Int>?): String? {
        return l?.joinToString(",")
    }

    @TypeConverter
    fun statusProToInt(status: StatusPro): Int = status.apiValue

    @TypeConverter
    fun ignoredReasonToInt(reason: ContactNotFound.Reason?): Int? = reason?.intValue

    @TypeConverter
    fun intToStatusPro(status: Int): StatusPro = StatusPro.fromApi(status)

    /**
     * A null column stays null, so only stored codes go through fromInteger.
     */
    @TypeConverter
    fun intToIgnoredReason(reason: Int?): ContactNotFound.Reason? = reason?.let {
        ContactNotFound.Reason.fromInteger(
            it
        )
    }

    @TypeConverter
    fun longToDate(date: Long?): Date? {
        return date?.let {
            Date(it)
        }
    }

    /**
     * Null or blank text yields an empty list, so an empty list round-trips through the empty
     * string. For example, "3,7" gives [3, 7], and a non-numeric piece throws
     * NumberFormatException.
     */
    @TypeConverter
    fun stringToIntList(s: String?): List<Int> {
        if (s == null || s.isBlank()) return emptyList()

        return s.split(",").map { i ->
            i.toInt()
        }
    }

    @TypeConverter
    fun stringToIntMutList(s: String?): MutableList<Int> {
        if (s == null || s.isBlank()) return mutableListOf()

        return s.split(",").map { i -> i.toInt() }.toMutableList()
    }
}
