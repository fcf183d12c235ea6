/*
 * Holds paging counters read from a JSON node and is parcelable, with each of the four counters
 * read using -1 as its default.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryInt

@Parcelize
class MyNetworkPagination(
    val count: Int,
    val nextPage: Int,
    val page: Int,
    val pageCount: Int) : Parcelable {

  constructor(node: JsonNode) : this(
      node.tryInt("count", default = -1),
      node.tryInt("next_page", default = -1),
      node.tryInt("page", default = -1),
      node.tryInt("page_count", default = -1))
}
