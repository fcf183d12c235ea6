/*
 * Turns a messaging list response into channel lists and totals. The "messaging_channels" and
 * "messaging_channels_pinned" arrays each pass through getMessage, and the resulting nulls go
 * through removeAllNull before becoming mutable lists. The archived and pinned totals are read
 * from a separate meta node rather than from the main node.
 */
package talmeno.ilokyou.entity.messaging.message_center

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.util.extensions.removeAllNull
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMutableMap
import talmeno.ilokyou.util.extensions.tryString

/**
 * pinnedCount is a var, so it can be changed after parsing, while archivedCount stays fixed once
 * built.
 */
data class MessagingResult(
    // === Messages
    val messageList: MutableList<MessageListBase>,
    val pinnedMessages: MutableList<MessageListBase>,
    // === Archived Count
    val archivedCount: Int,
    // === Pinned Count
    var pinnedCount: Int
) {
    companion object {

        /**
         * Returns an item only when the entry's type is "messaging_channel"; any other or missing
         * type gives null, so unknown kinds are left out of the lists.
         */
        private fun getMessage(jsonNode: JsonNode): MessageListBase? {
            return when (jsonNode.tryString(arrayOf("type"))) {
                "messaging_channel" -> MessageListUserItem.create(jsonNode)
                else -> null
            }
        }


        /**
         * When meta is null, both counts fall back to 0; with a meta node present, a missing key
         * yields whatever tryInt returns by default.
         */
        fun create(jsonNode: JsonNode, meta: JsonNode?): MessagingResult {
            return MessagingResult(
                // === Map Messages
                messageList = jsonNode
                    .tryMutableMap(arrayOf("messaging_channels")) { getMessage(it) }
                    .removeAllNull()
                    .toMutableList(),
                // === Pinned Messages
                pinnedMessages = jsonNode
                    .tryMutableMap(arrayOf("messaging_channels_pinned")) { getMessage(it) }
                    .removeAllNull()
                    .toMutableList(),
                // === Archived Count
                archivedCount = meta?.tryInt(arrayOf("messaging_channels_archived_total")) ?: 0,
                // === Pinned Count
                pinnedCount = meta?.tryInt(arrayOf("messaging_channels_pinned_total")) ?: 0
            )
        }

    }
}
