/*
 * Holds the AlloCoach payload of a message, built by create from the "data" JSON object; as a data
 * class, its equality covers all four fields.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryLongOrNull
import talmeno.ilokyou.util.extensions.tryString

data class MessagingAllocoachItem(
    val type: MessagingAllocoachType,
    val refId: Long?,
    val title: String,
    val content: String
) {
    companion object {
        fun create(json: JsonNode) = MessagingAllocoachItem(
            type = MessagingAllocoachType.getFromApi(json.tryString("name")),
            refId = json.tryLongOrNull("ref_id"),
            title = json.tryString("title"),
            content = json.tryString("content")
        )
    }
}
