/*
 * Assembles the SEO view from two JSON nodes: the payload gives scores, stats and technical
 * scores, and a separate meta node feeds SeoMetaModel.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryMap

data class SeoInformation(
    val seoScores: List<SeoScoreModel>,
    val seoStats: SeoStatsModel?,
    val seoTechnicalScores: SeoTechnicalScoresModel?,
    val meta: SeoMetaModel
) {
    companion object {
        /**
         * Jackson get returns null for an absent key, so seo_stats or seo_technical_scores can
         * reach their create calls as null.
         */
        fun create(jsonNode: JsonNode, meta: JsonNode) : SeoInformation {
            return SeoInformation(
                    jsonNode.tryMap("seo_scores") {
                        SeoScoreModel.create(it)
                    },
                    SeoStatsModel.create(jsonNode.get("seo_stats")),
                    SeoTechnicalScoresModel.create(jsonNode.get("seo_technical_scores")),
                    SeoMetaModel.create(meta)
            )
        }
    }
}
