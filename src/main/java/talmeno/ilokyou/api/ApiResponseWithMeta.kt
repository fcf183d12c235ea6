/*
 * Holds a response's optional data and meta sections plus its AvApiError list, built either by
 * Jackson through the annotated constructor or by create with caller-supplied mappers.
 */
package talmeno.ilokyou.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.util.extensions.tryMap

/**
 * Unknown JSON fields are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiResponseWithMeta<out T, out U>
@JsonCreator constructor(
        @JsonProperty("data") val data: T?,
        @JsonProperty("meta") val meta: U?,
        @JsonProperty("errors") val errors: List<AvApiError> = emptyList()) {
    companion object {
        fun <T, U> create(node: JsonNode,
                          dataMapper: (JsonNode) -> T,
                          metaMapper: (JsonNode) -> U): ApiResponseWithMeta<T, U> {
            // get returns null only for an absent key; an explicit JSON null yields a NullNode,
            // which is still passed to the mapper.
            val metaNode = node.get("meta")
            val dataNode = node.get("data")

            return ApiResponseWithMeta(
                data = if (dataNode != null) dataMapper(dataNode) else null,
                meta = if (metaNode != null) metaMapper(metaNode) else null,
                errors = node.tryMap("errors") { AvApiError.create(it) }
            )
        }
    }
}
