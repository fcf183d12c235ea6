/*
 * Message content kinds keyed by their API string. getFromId returns Unknown for any value that no
 * entry matches.
 */
package talmeno.ilokyou.entity.messaging.message_center

enum class MessageObjectType(val apiValue: String) {
    Text("text"),
    Picture("picture"),
    File("file"),
    Unknown("");

    companion object {
        fun getFromId(value: String): MessageObjectType
            = entries.find { it.apiValue == value } ?: Unknown
    }
}
