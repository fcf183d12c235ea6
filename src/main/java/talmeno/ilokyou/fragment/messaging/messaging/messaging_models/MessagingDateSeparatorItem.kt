/*
 * A separator row in the messaging item list, built from JSON by create and holding only text.
 * Apart from text and the two mutable display flags, each inherited property returns a fixed or
 * freshly computed placeholder.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import com.fasterxml.jackson.databind.JsonNode
import java.util.Date
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.tryString

data class MessagingDateSeparatorItem(
    val text: String
) : MessagingBaseItem {
    override var showSatuts: Boolean = false
    override var showAvatar: Boolean = false
    public override val itemType: MessagingType
        get() = MessagingType.Separator

    override val itemId: Long
        get() = Date().time

    override val sendAt: DateTime
        get() = DateTime()

    override val readAt: DateTime?
        get() = null

    override val recipientId: Long
        get() = -1

    override val senderId: Long
        get() = -1

    override fun isSameThan(other: MessagingBaseItem): Boolean {
        // If other is not a separator, the safe cast yields null and the text comparison fails.
        return super.isSameThan(other) &&
                this.text == (other as? MessagingDateSeparatorItem)?.text
    }

    companion object {
        fun create(json: JsonNode): MessagingDateSeparatorItem {
            return MessagingDateSeparatorItem(
                json.tryString("data", "content")
            )
        }
    }
}
