/*
 * Turns a JSON node plus an optional meta node into a TinderSearch, reading each field with the
 * tryLong, tryString and tryGet helpers. The channel id comes from meta, and the header view of
 * the search's owner is built only when a leaseholder relationship is present.
 */
package talmeno.ilokyou.fragment.available_now.tinder_like

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

data class TinderSearch(
    val id: Long,
    val title: String,
    val description: String,
    val budgetText: String,
    val location: String,
    val picture: String,
    val channelId: Long,
    val userView: UserHeaderItem.UserHeaderViewEntity?
) {
    companion object {
        fun create(json: JsonNode, meta: JsonNode?): TinderSearch {
            val id = json.tryLong("ref_id")
            val title = json.tryString("title")
            val description = json.tryString("description")
            val location = json.tryString("district_name")
            val budgetText = json.tryString("budget_formatted")
            val picture = json.tryString("search_picture_url")
            // With meta null, the channel id falls back to -1, so create(json, null).channelId is
            // -1.
            val channelId = meta?.tryLong("messaging_channel_id") ?: -1L
            val leaseHolderJson = json.tryGet("relationships", "leaseholder")
            val userView = leaseHolderJson?.let {
                // The date passed to the header comes from the search's own date_formatted field,
                // not from the leaseholder node.
                UserHeaderItem.UserHeaderViewEntity.forTinderSearch(it, json.tryString("date_formatted"))
            }
            return TinderSearch(
                id, title, description, budgetText, location,
                picture, channelId, userView
            )
        }
    }
}
