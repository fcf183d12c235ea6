/*
 * Maps a JSON node to a large picture URL, reading picture_urls.large and falling back to
 * image_large.
 */
package talmeno.ilokyou.entity.newsfeed_items

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryString

internal object NeighborTrendItemCreateLambda : Function1<JsonNode, String> {

  override fun invoke(it: JsonNode): String
      = it.tryString("picture_urls", "large", default = it.tryString("image_large"))

}
