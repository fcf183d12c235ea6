/*
 * Builds an SEO settings record from a Jackson JSON node, holding two Google visibility flags and
 * the profile SEO URL.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryString

data class SeoInfo (

  val priorityGoogle : Boolean,
  val visibleGoogle : Boolean,
  val seoUrl : String

){

  companion object {

    /**
     * Both flags pass false as the default to tryBoolean.
     */
    fun create(jsonNode: JsonNode) : SeoInfo {
      return SeoInfo(
          jsonNode.tryBoolean("is_priority_google", default = false),
          jsonNode.tryBoolean("is_visible_google", default = false),
          jsonNode.tryString("profile_seo_url")
      )
    }
  }

}
