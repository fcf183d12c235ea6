/*
 * Wraps the phone numbers listed in a JSON node.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryMap

data class AskedContacts(val askedMobilePhones: List<String>) {

    companion object {
        /**
         * Each array element is turned into text with asText.
         */
        fun create(jsonNode: JsonNode) = AskedContacts(jsonNode.tryMap("asked_mobile_phones") { it.asText() })
    }
}
