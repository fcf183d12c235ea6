/*
 * Models a file attachment in a conversation, either parsed from server JSON by create or built
 * locally by createTmp while a PDF upload is in progress. Both paths fill the MessagingBaseItem
 * fields and a list of MessagingFiles, and only the temporary item can carry a placeholder text
 * message. isSameThan adds a files-list comparison to the base check, so the message is never
 * compared.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import org.joda.time.DateTime
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.removeAllNull
import talmeno.ilokyou.util.extensions.requireDateTime
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryGet

data class MessagingAttachmentItem(
    override val itemId: Long,
    override val itemType: MessagingType,
    override val senderId: Long,
    override val recipientId: Long,
    override val sendAt: DateTime,
    override val readAt: DateTime?,
    val files: List<MessagingFiles>,
    val message: MessagingMessageItem?
) : MessagingBaseItem {
    override var showAvatar: Boolean = false
    override var showSatuts: Boolean = false

    override fun isSameThan(other: MessagingBaseItem): Boolean = super.isSameThan(other) && files == (other as MessagingAttachmentItem).files

    companion object {
        fun create(json: JsonNode) = MessagingAttachmentItem(
            itemId = json.requireLong("id"),
            itemType = MessagingType.Attachment,
            senderId = json.requireLong("user_id"),
            recipientId = json.requireLong("recipient_user_id"),
            sendAt = json.requireDateTime("send_at"),
            readAt = json.tryDateTimeOrNull("read_at"),
            message = null,
            files = mutableListOf(
                json.tryGet("data", "file")?.let { MessagingFiles.create(it) }
            ).removeAllNull()
        )

        fun createTmp(pdf: Uri, size: String, fileName: String, message: String?) = MessagingAttachmentItem(
            itemId = SpecialIds.FileUploading.id,
            itemType = MessagingType.Attachment,
            senderId = dataHolder().currentUser.id.toLong(),
            recipientId = -1L,
            sendAt = DateTime(),
            readAt = null,
            files = listOf(MessagingFiles("pdf", pdf, size, fileName)),
            message = message?.takeIf { it.isNotBlank() }?.let {
                MessagingMessageItem.createTmpUploadLoding(it)
            }
        )
    }
}
