/*
 * A function object that turns a JSON node into a NeighborTrendItem through
 * NeighborTrendItem.create. It can be passed wherever a JsonNode-to-item function is expected.
 */
package talmeno.ilokyou.entity.newsfeed_items

import com.fasterxml.jackson.databind.JsonNode

internal
object PrivateSearchCardCreateLambda : Function1<JsonNode, NewsfeedItems.NeighborTrendList.NeighborTrendItem> {

  override fun invoke(it: JsonNode): NewsfeedItems.NeighborTrendList.NeighborTrendItem
      = NewsfeedItems.NeighborTrendList.NeighborTrendItem.create(it)

}
