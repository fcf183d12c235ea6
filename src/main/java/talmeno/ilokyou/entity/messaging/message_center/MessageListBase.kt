/*
 * Contract for rows in the messaging list, where a row is identified by its id and type together.
 */
package talmeno.ilokyou.entity.messaging.message_center

interface MessageListBase {
    val id: Long
    val type: MessageType
    /**
     * Rows match only when both values are equal, so a message and a divider with the same id stay
     * distinct.
     */
    fun isSameThan(other: MessageListBase): Boolean {
        return (id == other.id) && (type == other.type)
    }
}
