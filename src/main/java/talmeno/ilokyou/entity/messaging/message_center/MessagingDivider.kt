/*
 * Divider row with a fixed id of 2 and the Divider type.
 */
package talmeno.ilokyou.entity.messaging.message_center

class MessagingDivider: MessageListBase {
    /**
     * Every divider shares this id, so isSameThan treats all dividers as the same row.
     */
    override val id: Long
        get() = 2
    override val type: MessageType
        get() = MessageType.Divider
}
