/*
 * A search suggestion built from a JSON node, stored as a row of the Room table search_history and
 * parcelable as well.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryString

@Entity(tableName = "search_history")
@Parcelize
class MyNetworkAutocompletionItem(
    val id: Int,
    val searchResultText: String,
    val searchResultContext: String,
    val subcategorySlug: String) : Parcelable {

  /**
   * Room generates the key on insert because it starts at 0, and parceling drops it because it
   * sits outside the primary constructor.
   */
  @PrimaryKey(autoGenerate = true)
  var uid: Long = 0

  /**
   * Uses "category_id" when the "id" lookup yields null.
   */
  constructor(node: JsonNode) : this(
      node.tryIntOrNull("id") ?: node.tryInt("category_id"),
      node.tryString("search_result_text"),
      node.tryString("search_result_context"),
      node.tryString("subcategory_slug"))
}
