/*
 * Maps the API's channel-type string to a MessageType, falling back to InitMessage when nothing
 * matches.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

enum class MessageType(val apiValue: String) {
    InitMessage("initiate_messaging_channel"),
    ExistMessage("messaging_channel");

    companion object {
        fun fromApi(apiValue: String): MessageType = entries.firstOrNull { it.apiValue == apiValue } ?: InitMessage
    }
}
