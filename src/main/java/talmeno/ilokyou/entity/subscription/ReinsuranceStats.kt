/*
 * Holds three subscription counters kept as strings; create builds one from a JSON node, reading
 * each through tryString under its snake_case key.
 */
package talmeno.ilokyou.entity.subscription

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryString

data class ReinsuranceStats(
    val privateSearches       : String,
    val reviews               : String,
    val favorites             : String,

) {
    companion object {

        fun create(jsonNode: JsonNode) =

            ReinsuranceStats(
                jsonNode.tryString("private_searches"),
                jsonNode.tryString("reviews"),
                jsonNode.tryString("favorites"),
               )
    }
}
