/*
 * Turns one seo_scores entry into a category score record, with top-level scores plus three
 * sub-scores from a nested details object.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

data class SeoScoreModel(
    val categoryName: String,
    val score : Int,
    val averageOfferersScore: Int,
    val quality : Int,
    val relevance : Int,
    val subscription : Int
) {
    companion object {
        fun create(jsonNode: JsonNode) : SeoScoreModel {
            // Jackson get gives null when details is absent, and the !! below then throws
            // NullPointerException, so each entry needs a details object.
            val details = jsonNode.get("details")
            return SeoScoreModel(
                    jsonNode.tryString("category_name"),
                    jsonNode.tryInt("score"),
                    jsonNode.tryInt("average_offerers_score"),
                    details!!.tryInt("quality"),
                    details.tryInt("relevance"),
                    details.tryInt("subscription")
            )
        }
    }
}
