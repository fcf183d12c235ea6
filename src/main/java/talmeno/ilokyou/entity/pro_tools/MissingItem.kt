/*
 * Builds a field/name/validity record from JSON, treating validity as false whenever "is_valid" is
 * absent.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryString

data class MissingItem(val field: String, val name: String, val valid: Boolean) {
    companion object {
        fun create(json: JsonNode): MissingItem =
            MissingItem(
                field = json.tryString("field"),
                name = json.tryString("name"),
                valid = json.tryBoolean("is_valid", default = false)
            )
    }
}
