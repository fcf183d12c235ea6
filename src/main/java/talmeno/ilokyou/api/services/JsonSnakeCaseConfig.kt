/*
 * Configures a kotlinx.serialization Json builder so unknown input keys are skipped instead of
 * failing decoding, and JsonElement is handled by a contextual serializer.
 */
package talmeno.ilokyou.api.services

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule

internal object JsonSnakeCaseConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            ignoreUnknownKeys = true

            // JsonElement values are written through the snake_case key transform
            serializersModule = SerializersModule {
                contextual(JsonElement::class, CamelCaseToSnakeCaseTransform)
            }
        }

    }
}
