/*
 * Function object that turns one JSON node into a nullable MessagingBaseItem; parseMessagingObject
 * passes it to tryMap and drops the nulls.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem

internal object MessagingObjectMapper : (JsonNode) -> MessagingBaseItem? {
    override fun invoke(node: JsonNode): MessagingBaseItem? {
        return MessagingBaseItem.create(node)
    }
}
