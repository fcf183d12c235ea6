/*
 * Maps a Jackson JsonNode into three integer SEO technical scores, read by create through tryInt.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryInt

data class SeoTechnicalScoresModel(
    val performances: Int,
    val bestPractices: Int,
    val seo: Int
) {
    companion object {
        /**
         * Each score has its own snake_case key, given as a one-element path array.
         */
        fun create(jsonNode: JsonNode): SeoTechnicalScoresModel {
            return SeoTechnicalScoresModel(
                jsonNode.tryInt(arrayOf("performances")),
                jsonNode.tryInt(arrayOf("best_practices")),
                jsonNode.tryInt(arrayOf("seo"))
            )
        }
    }
}
