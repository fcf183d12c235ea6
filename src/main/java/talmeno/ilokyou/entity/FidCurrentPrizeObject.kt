/*
 * Builds a parcelable snapshot of a prize session from two JSON nodes of one response. Prize and
 * session-start fields are read from data, while the user's ticket count, the session end and the
 * current time are read from meta.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.tryDateTime
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class FidCurrentPrizeObject(
    val type: String,
    val id: String,
    val sessionBeginDate: DateTime,
    val prizeName: String,
    val prizeDescription: String,
    val prizePicture: String,
    val userTicketsCount: Long,
    val sessionEndAt: DateTime,
    val currentDateTime: DateTime
) : Parcelable {

    companion object {
        /**
         * The argument order matters: passing meta as data would read every field from the wrong
         * node. currentDateTime and sessionEndAt both come from meta, so they share one response.
         */
        fun create(data: JsonNode, meta: JsonNode) = FidCurrentPrizeObject(
            type = data.tryString("type"),
            id = data.tryString("id"),
            sessionBeginDate = data.tryDateTime("session_begin_date"),
            prizeName = data.tryString("prize_name"),
            prizeDescription = data.tryString("prize_description"),
            prizePicture = data.tryString("prize_picture"),
            userTicketsCount = meta.tryLong("user_tickets_count"),
            sessionEndAt = meta.tryDateTime("session_end_at"),
            currentDateTime = meta.tryDateTime("current_datetime")
        )
    }
}
