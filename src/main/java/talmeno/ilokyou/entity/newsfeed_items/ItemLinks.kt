/*
 * Holds two link strings read from a JSON node's "external" and "self" fields, and is parcelable
 * so it can be passed between Android components.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class ItemLinks(
    val externalLink: String?, val internalLink: String?) : Parcelable {

  constructor(node: JsonNode) : this(
      node.tryString("external"), node.tryString("self"))
}
