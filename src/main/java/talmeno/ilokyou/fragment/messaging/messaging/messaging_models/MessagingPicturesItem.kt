/*
 * Models a chat entry made of a list of pictures plus an optional text message. It is built either
 * from server JSON or locally as a pending placeholder. create maps the API fields and gives every
 * parsed item the same fixed id, so the id never tells two server items apart. createTmp builds an
 * item for the current user before upload.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import org.joda.time.DateTime
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.requireDateTime
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryMap

data class MessagingPicturesItem(
    override val itemId: Long,
    override val itemType: MessagingType,
    override val senderId: Long,
    override val recipientId: Long,
    override val sendAt: DateTime,
    override val readAt: DateTime?,
    val pictures: List<MessagingPicture>,
    val message: MessagingMessageItem?
) : MessagingBaseItem {


    companion object {
        fun create(json: JsonNode) = MessagingPicturesItem(
            itemId = SpecialIds.PictureItem.id,
            itemType = MessagingType.Pictures,
            senderId = json.requireLong("user_id"),
            recipientId = json.requireLong("recipient_user_id"),
            sendAt = json.requireDateTime("send_at"),
            readAt = json.tryDateTimeOrNull("read_at"),
            pictures = json.tryMap("data","pictures") { MessagingPicture.create(it) },
            message = null
        )

        /**
         * Recipient is -1 and the send time is now. Each local Uri serves as both the small and
         * the large image, and a null or blank message yields no attached text item.
         */
        fun createTmp(pictures: List<Uri>, message: String?): MessagingPicturesItem = MessagingPicturesItem(
            itemId = SpecialIds.Loading.id,
            itemType = MessagingType.Pictures,
            senderId = dataHolder().currentUser.id.toLong(),
            recipientId = -1L,
            sendAt = DateTime(),
            readAt = null,
            pictures = pictures.map { MessagingPicture(
                type = "picture",
                id = SpecialIds.Loading.id,
                urlSmall = it,
                urlLarge = it
            ) },
            message = if(message.isNullOrBlank()) null else MessagingMessageItem.createTmp(message)
        )
    }

    /**
     * These display flags are declared in the body rather than the constructor, so the data-class
     * equals ignores them and copy resets them to false.
     */
    override var showAvatar: Boolean = false
    override var showSatuts: Boolean = false
    /**
     * other must be a MessagingPicturesItem whenever the base comparison passes, or the cast
     * throws.
     */
    override fun isSameThan(other: MessagingBaseItem): Boolean =
        super.isSameThan(other) &&
                this.pictures == (other as MessagingPicturesItem).pictures
}
