/*
 * Pairs a display title with the reason key used by the API.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.util.extensions.requireString

data class DepublishReason(val title: String, val apiName: String) {

    companion object {

        /**
         * Argument order matters: name fills title, and reason_type fills apiName.
         */
        fun create(node: JsonNode) = DepublishReason(node.requireString("name"), node.requireString("reason_type"))
    }
}
