package talmeno.ilokyou.entity.messaging.message_center

/**
 * Header row of the conversation list that counts the archived conversations. The list adapter
 * has no row type for it, so its type is Unknown.
 */
class MessagingHeader(val numberArchiced: Int) : MessageListBase {
    override val id: Long
        get() = 1
    override val type: MessageType
        get() = MessageType.Unknown
}
