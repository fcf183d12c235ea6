package talmeno.ilokyou.entity.users

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt

@Parcelize
class ProfileUser(
    val type: String,
) : Parcelable {

    @Parcelize
    class CalendarPicker(
        private val day: Days,
        var openType: OpenType,
        var list: MutableList<TimeOpenClose>
    ) : Parcelable {

        companion object {

            /**
             * Returns one picker per day, Monday to Sunday (apiValue 1..7). Each starts as None
             * with one default slot, so the list is never empty.
             */
            fun new(): List<CalendarPicker> =
                listOf(
                    CalendarPicker(Days.Monday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Tuesday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Wednesday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Thursday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Friday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Saturday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Sunday, OpenType.None, mutableListOf(TimeOpenClose())),
                )

            fun createListFromApi(json: JsonNode): CalendarPicker {
                // Always keeps at least one slot in the list
                fun generateList(list: List<TimeOpenClose>?): MutableList<TimeOpenClose> =
                    when {
                        list == null -> mutableListOf(TimeOpenClose())
                        list.isEmpty() -> mutableListOf(TimeOpenClose())
                        // A single slot is copied into a fresh mutable list, so the result never
                        // shares the mapped list.
                        list.size == 1 -> mutableListOf(list.first())
                        else -> list.toMutableList()
                    }

                val list = json.tryGet("slots")?.map { TimeOpenClose.create(it) }
                return CalendarPicker(
                    Days.fromApi(json.tryInt("day_number")),
                    when {
                        // Flags are checked in this order, so always_available wins when the API
                        // sets both flags.
                        json.tryBoolean("always_available", default = false) -> OpenType.Open24H
                        json.tryBoolean("not_available", default = false) -> OpenType.Close
                        // ByTime needs at least one parsed slot; slots alone with either flag set
                        // still yield Open24H or Close.
                        list != null && list.isNotEmpty() -> OpenType.ByTime
                        else -> OpenType.None
                    },
                    generateList(list)
                )
            }
        }

        fun isDifferentThan(other: CalendarPicker): Boolean =
            this.day != other.day
                    || this.openType != other.openType
                    || different(this.list, other.list, TimeOpenClose::isDifferentThan)

        enum class OpenType {
            Open24H, Close, ByTime, None
        }

        enum class Days(val apiValue: Int, val contractedName: String, val fullName: String) {
            Monday(1, "Lun.", "Lundi"),
            Tuesday(2, "Mar.", "Mardi"),
            Wednesday(3, "Mer.", "Mercredi"),
            Thursday(4, "Jeu.", "Jeudi"),
            Friday(5, "Ven.", "Vendredi"),
            Saturday(6, "Sam.", "Samedi"),
            Sunday(7, "Dim.", "Dimanche");

            companion object {
                /**
                 * A value outside 1..7 matches no entry, so first throws NoSuchElementException
                 * instead of returning a default.
                 */
                fun fromApi(apiValue: Int): Days = entries.first { it.apiValue == apiValue }
            }
        }

        @Serializable
        data class JsonObjectCalendar(
            val dayNumber: Int,
            val alwaysAvailable: Int,
            val notAvailable: Int,
            val slots: List<TimeOpenClose.JsonObjectTimeOpenClose>,
        ) {
            companion object
        }

        /**
         * Only ByTime sends its slots. Flags go out as 1/0 ints, and None sends the same 0/0/empty
         * payload as ByTime with no slots.
         */
        fun toJsonObject() = when (openType) {
            OpenType.Open24H -> JsonObjectCalendar(day.apiValue, 1, 0, emptyList())
            OpenType.Close -> JsonObjectCalendar(day.apiValue, 0, 1, emptyList())
            OpenType.ByTime -> JsonObjectCalendar(day.apiValue, 0, 0, list.map { it.toJsonObject() })
            OpenType.None -> JsonObjectCalendar(day.apiValue, 0, 0, emptyList())
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
