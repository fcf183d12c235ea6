/*
 * Holds per-object averages for a search type, read from a JSON node.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.api.SearchType
import talmeno.ilokyou.util.extensions.tryFloat
import talmeno.ilokyou.util.extensions.tryInt

class ArgusEntity(
    var objectId: Int,
    var searchType: SearchType,
    var budgetAverage: Float,
    var dayAverage: Int
) {

    companion object {
        /**
         * The JSON keys differ from the property names: "budget_avg" fills budgetAverage and
         * "day_duration" fills dayAverage. The "search_type" integer goes through
         * SearchType.create.
         */
        fun create(jsonNode: JsonNode): ArgusEntity {
            return ArgusEntity(
                jsonNode.tryInt("object_id"),
                SearchType.create(jsonNode.tryInt("search_type")),
                jsonNode.tryFloat("budget_avg"),
                jsonNode.tryInt("day_duration")
            )
        }
    }
}
