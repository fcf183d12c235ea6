/*
 * Rewrites JSON object keys from camelCase to snake_case during serialization. It recurses through
 * nested objects and arrays and returns primitives and nulls unchanged.
 */
package talmeno.ilokyou.api.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

object CamelCaseToSnakeCaseTransform : JsonTransformingSerializer<JsonElement>(JsonElement.serializer()){
    private fun camelToSnakeCase(camelToSnakeCase: String): String {
        // userIdValue matches rI and dV, giving user_Id_Value and then user_id_value. Runs of
        // capitals stay together, so fooURL becomes foo_url, and URLPath has no
        // lowercase-uppercase pair, so it becomes urlpath.
        return camelToSnakeCase.replace(Regex("([a-z])([A-Z]+)"), "$1_$2").lowercase()
    }

    override fun transformSerialize(element: JsonElement): JsonElement {
        return when(element){
            is JsonObject -> {
                // If two keys map to the same snake_case name, mapKeys keeps the value of the
                // later entry.
                JsonObject(
                    element
                        .mapKeys{ camelToSnakeCase(it.key) }
                        .mapValues { transformSerialize(it.value) }
                )
            }
            is JsonArray -> {
                JsonArray(element.map { transformSerialize(it) })
            }
            else -> {
                element
            }
        }
    }
}
