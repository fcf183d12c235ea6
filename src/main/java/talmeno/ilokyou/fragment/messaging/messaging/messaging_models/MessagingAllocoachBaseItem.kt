/*
 * Models an automated AlloCoach message in the messaging list, built from one JSON node into the
 * shared MessagingBaseItem fields plus a nested MessagingAllocoachItem read from the "data"
 * object. create always sets the item type to AlloCoach, and isSameThan extends the base
 * comparison with the nested item's four fields.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import com.fasterxml.jackson.databind.JsonNode
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.requireDateTime
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryLong

class MessagingAllocoachBaseItem(
    override val itemId: Long,
    override val itemType: MessagingType,
    override val senderId: Long,
    override val recipientId: Long,
    override val sendAt: DateTime,
    override val readAt: DateTime?,
    val allocoachItem: MessagingAllocoachItem,
) : MessagingBaseItem {
    override var showAvatar: Boolean = false
    override var showSatuts: Boolean = false

    /**
     * The cast only runs once super.isSameThan has returned true, because && short-circuits; the
     * four fields compared are all of MessagingAllocoachItem's properties.
     */
    override fun isSameThan(other: MessagingBaseItem): Boolean = super.isSameThan(other) && (other as MessagingAllocoachBaseItem).let {
        it.allocoachItem.type == allocoachItem.type &&
                it.allocoachItem.refId == allocoachItem.refId &&
                it.allocoachItem.title == allocoachItem.title &&
                it.allocoachItem.content == allocoachItem.content
    }


    companion object {
        fun create(json: JsonNode) = MessagingAllocoachBaseItem(
            itemId = json.requireLong("id"),
            itemType = MessagingType.AlloCoach,
            senderId = json.tryLong("user_id", default = -1L),
            recipientId = json.requireLong("recipient_user_id"),
            sendAt = json.requireDateTime("send_at"),
            readAt = json.tryDateTimeOrNull("read_at"),
            allocoachItem = MessagingAllocoachItem.create(json.get("data"))
        )
    }
}
