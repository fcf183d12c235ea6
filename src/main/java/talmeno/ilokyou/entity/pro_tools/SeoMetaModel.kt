/*
 * Maps a meta JSON node to the formatted score update time, the profile and share URLs, and the
 * opt-out timestamp.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

data class SeoMetaModel(
    val seoScoresLastUpdatedAtFormatted: String,
    val profileUrl: String,
    val isSeoOptoutAt: String?,
    val profileShareUrl: String

) {
  companion object {
    /**
     * Only seo_optout_at is read with tryStringOrNull, matching the one nullable field, and the
     * other three use tryString.
     */
    fun create(jsonNode: JsonNode) : SeoMetaModel {
      return SeoMetaModel(
              jsonNode.tryString("seo_scores_last_updated_at_formatted"),
              jsonNode.tryString("profile_url"),
              jsonNode.tryStringOrNull("seo_optout_at"),
              jsonNode.tryString("profile_share_url")
      )
    }
  }
}
