/*
 * Maps a response's data node to a CreateOrUpdateResult carrying its "url" text, or null when
 * absent.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode

internal object CreateOrUpdateResultMapper :
    (JsonNode) -> SubscriptionsApi.CreateOrUpdateResult {
    override fun invoke(data: JsonNode): SubscriptionsApi.CreateOrUpdateResult =
        SubscriptionsApi.CreateOrUpdateResult(data.get("url")?.textValue())
}
