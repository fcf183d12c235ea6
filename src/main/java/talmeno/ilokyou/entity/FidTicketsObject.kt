/*
 * Turns a JSON response into a parcelable list of ticket entries together with the user's total
 * ticket count. The total is read from meta. Data is iterated node by node, and Tickets.create
 * parses each element into one entry.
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
data class FidTicketsObject(
    val userTicketsCount: Long,
    val tickets: List<Tickets>
) : Parcelable {

    companion object {
        fun create(data: JsonNode, meta: JsonNode): FidTicketsObject {
            val userTicketsCount = meta.tryLong("user_tickets_count")
            // Jackson's JsonNode is iterable: an array yields its elements, an object yields its
            // field values, and a value node yields nothing, giving an empty list.
            val tickets = data.map { node ->
                Tickets.create(node)
            }
            return FidTicketsObject(userTicketsCount, tickets)
        }
    }

    @Parcelize
    data class Tickets(
        val type: String,
        val ticketsCount: String,
        val createdAt: DateTime,
        val actionName: String,
        val actionDescription: String
    ) : Parcelable {
        companion object {
            /**
             * actionName and actionDescription are read from the keys with the "_formatted"
             * suffix.
             */
            fun create(json: JsonNode) = Tickets(
                type = json.tryString("type"),
                ticketsCount = json.tryString("tickets_count"),
                createdAt = json.tryDateTime("created_at"),
                actionName = json.tryString("action_name_formatted"),
                actionDescription = json.tryString("action_description_formatted")
            )
        }
    }
}
