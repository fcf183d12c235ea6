/*
 * Defines the common shape of every chat list entry and builds entries from JSON. create reads the
 * "type" string and passes the whole node to the factory of the matching item class. isSameThan
 * compares the shared fields, so two entries can be checked for equal content.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import com.fasterxml.jackson.databind.JsonNode
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.requireString

interface MessagingBaseItem {
    val itemType: MessagingType
    val itemId: Long
    val senderId: Long
    val recipientId: Long
    val sendAt: DateTime
    val readAt: DateTime?
    var showSatuts: Boolean
    var showAvatar: Boolean

    companion object {
        /**
         * Returns null when "type" matches none of the six known API values, so callers have to
         * skip or filter such nodes.
         */
        fun create(data: JsonNode):MessagingBaseItem? {
            val type = data.requireString("type")
            return when {
                type == MessagingType.Text.apiValue -> MessagingMessageItem.create(data)
                type == MessagingType.Pictures.apiValue -> MessagingPicturesItem.create(data)
                type == MessagingType.MessagingComponent.apiValue -> MessagingComponentBaseItem.create(data)
                type == MessagingType.Separator.apiValue -> MessagingDateSeparatorItem.create(data)
                type == MessagingType.Attachment.apiValue -> MessagingAttachmentItem.create(data)
                type == MessagingType.AlloCoach.apiValue -> MessagingAllocoachBaseItem.create(data)
                else -> null
            }
        }
    }

    /**
     * Compares only the shared fields, the two display flags included; MessagingComponentBaseItem
     * overrides it to add its own fields.
     */
    fun isSameThan(other: MessagingBaseItem):Boolean =
        this.itemType == other.itemType
                && this.itemId == other.itemId
                && this.senderId == other.senderId
                && this.recipientId == other.recipientId
                && this.sendAt == other.sendAt
                && this.readAt == other.readAt
                && this.showAvatar == other.showAvatar
                && this.showSatuts == other.showSatuts
}
