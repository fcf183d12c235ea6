/*
 * Holds the parsed payload of a component message, built by create from the "data" node. It keeps
 * the raw node next to the typed fields.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryLongOrNull
import talmeno.ilokyou.util.extensions.tryString

data class MessagingComponentItem(
    val type: MessagingComponentType,
    val refId: Long?,
    val refTypeId: Long?,
    val isReduced: Boolean,
    val title: String,
    val content: String,
    val paymentAmount: Double?,
    val json: JsonNode
) {
    companion object {
        fun create(json: JsonNode): MessagingComponentItem = MessagingComponentItem(
            type = MessagingComponentType.getFromApi(
                json.tryString("name")
            ),
            refId = json.tryGet("ref_additional_data")?.tryLongOrNull("ref_id"),
            refTypeId = json.tryGet("ref_additional_data")?.tryLongOrNull("ref_type_id"),
            isReduced = json.tryBoolean("is_reduced", default = true),
            title = json.tryString("title"),
            content = json.tryString("content"),
            paymentAmount = json.tryDouble("payment_amount", default = 0.0),
            json = json
        )
    }
}
