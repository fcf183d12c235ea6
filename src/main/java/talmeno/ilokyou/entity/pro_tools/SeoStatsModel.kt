/*
 * Maps a Jackson JsonNode into SEO statistics: create reads three snake_case keys, each passed as
 * a one-element path array to the tryMap or tryInt helpers.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap

data class SeoStatsModel(
    val avSeoPagesList: List<String>,
    val lastMonthTotalImpressions: Int,
    val lastMonthTopQueries: List<String>
) {
    companion object {
        fun create(jsonNode: JsonNode): SeoStatsModel {
            return SeoStatsModel(
                jsonNode.tryMap(arrayOf("av_seo_pages_list")) {
                    // Each element handed over by tryMap becomes a String through asText.
                    it.asText()
                },
                jsonNode.tryInt(arrayOf("last_month_total_impressions")),
                jsonNode.tryMap(arrayOf("last_month_top_queries")) {
                    it.asText()
                }
            )
        }
    }
}
