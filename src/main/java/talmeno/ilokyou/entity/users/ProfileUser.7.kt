package talmeno.ilokyou.entity.users

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
class ProfileUser(
    private val id: Long,
    val type: String

) : Parcelable {

    /**
     * Jackson's at() yields a missing node for an absent path, so a response without "id" or
     * "type" gives id 0 and an empty type instead of failing.
     */
    constructor(j: JsonNode) : this(
        j.at("/id").asLong(),
        j.at("/type").asText()
    )

    @Parcelize
    data class RealList(
        val category: String,
        val picture: List<GalleryPicture>
    ): Parcelable{

        // A missing "gallery" array gives an empty picture list, never null.
        constructor(j: JsonNode) : this(
            j.tryString(arrayOf("category_name")),
            j.tryGet("gallery")?.map { GalleryPicture(it) } ?: listOf()
        )

    }

    @Parcelize
    data class TimeOpenClose(
        var start: SingleTime? = null,
        var end: SingleTime? = null
    ) : Parcelable {

        // True unless both start and end match in hours and minutes
        fun isDifferentThan(other: TimeOpenClose): Boolean =
            !(start?.HH == other.start?.HH &&
                end?.HH == other.end?.HH &&
                start?.mm == other.start?.mm &&
                end?.mm == other.end?.mm)

        fun toJsonObject(): JsonObjectTimeOpenClose = JsonObjectTimeOpenClose(start, end)

        companion object {
            // Both times are always built, so start and end are never null after create, even
            // though the fields allow null.
            fun create(j: JsonNode): TimeOpenClose =
                TimeOpenClose(
                    SingleTime(
                        j["start_time"].tryInt(arrayOf("HH")),
                        j["start_time"].tryInt(arrayOf("mm"))
                    ),
                    SingleTime(
                        j["end_time"].tryInt(arrayOf("HH")),
                        j["end_time"].tryInt(arrayOf("mm"))
                    )
                )
        }
    }


    @Parcelize
    data class Skill(
        val id: Int,
        val name: String,
        val categorySlug: String?,
        val services: List<Service>,
        val answersCount: Int
    ) : Parcelable {

        /**
         * answersCount comes from the "response_count" key, and a missing "services" array gives
         * an empty list.
         */
        constructor(j: JsonNode) : this(
            j.tryInt(arrayOf("id")),
            j.tryString(arrayOf("name")),
            j.tryStringOrNull(arrayOf("category_slug")),
            j.tryGet("services")?.map { Service(it) } ?: listOf(),
            j.tryInt(arrayOf("response_count"))
        )

    }

    @Parcelize
    data class Service(
        val id: Int,
        val name: String,
        val type: String
    ) : Parcelable {

        constructor(j: JsonNode) : this(
            j.tryInt(arrayOf("id")),
            j.tryString(arrayOf("name")),
            j.tryString(arrayOf("type"))
        )

    }


}
