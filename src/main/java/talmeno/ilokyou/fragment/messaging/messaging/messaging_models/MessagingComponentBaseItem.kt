/*
 * Models a chat entry that carries a structured component card. create copies the envelope fields
 * (ids, sender, recipient and timestamps) from the JSON node and parses its "data" child into a
 * MessagingComponentItem. isSameThan adds the component's content fields to the base comparison.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import com.fasterxml.jackson.databind.JsonNode
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.requireDateTime
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull

class MessagingComponentBaseItem(
    override val itemId: Long,
    override val itemType: MessagingType,
    override val senderId: Long,
    override val recipientId: Long,
    override val sendAt: DateTime,
    override val readAt: DateTime?,
    val componentItem: MessagingComponentItem
) : MessagingBaseItem {
    /**
     * Both display flags start false and are not read from JSON; they stay mutable and also take
     * part in isSameThan.
     */
    override var showAvatar: Boolean = false
    override var showSatuts: Boolean = false

    companion object {
        fun create(json: JsonNode): MessagingComponentBaseItem = MessagingComponentBaseItem(
            itemId = json.requireLong("id"),
            itemType = MessagingType.MessagingComponent,
            senderId = json.requireLong("user_id"),
            recipientId = json.requireLong("recipient_user_id"),
            sendAt = json.requireDateTime("send_at"),
            readAt = json.tryDateTimeOrNull("read_at"),
            componentItem = MessagingComponentItem.create(json.get("data"))
        )
    }

    override fun isSameThan(other: MessagingBaseItem): Boolean {
        // Short-circuit && means the cast runs only after the base check, which includes itemType,
        // has already passed. The stored json node is not part of the comparison.
        return super.isSameThan(other) &&
                ((other as MessagingComponentBaseItem).componentItem.type == this.componentItem.type
                        && other.componentItem.refId == this.componentItem.refId
                        && other.componentItem.refTypeId == this.componentItem.refTypeId
                        && other.componentItem.isReduced == this.componentItem.isReduced
                        && other.componentItem.title == this.componentItem.title
                        && other.componentItem.content == this.componentItem.content
                        && other.componentItem.paymentAmount == this.componentItem.paymentAmount)
    }
}
