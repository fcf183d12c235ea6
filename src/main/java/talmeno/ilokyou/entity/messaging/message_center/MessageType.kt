/*
 * List row kinds keyed by their view type id. getFromId returns Unknown for any id that no entry
 * matches.
 */
package talmeno.ilokyou.entity.messaging.message_center

enum class MessageType(val viewTypeId: Int) {
    Message(1),
    Divider(2),
    Unknown(-1);

    companion object {
        fun getFromId(id: Int): MessageType
            = entries.find { it.viewTypeId == id } ?: Unknown
    }
}
