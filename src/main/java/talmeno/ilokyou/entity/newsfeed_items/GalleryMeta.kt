/*
 * Holds gallery paging state and three lists of excluded ids, parsed from a JSON node by create,
 * and parcelable for passing between Android components.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.tryGet

@Parcelize
data class GalleryMeta(
    val pagination: MyNetworkPagination,
    val excludeParent: List<Int>,
    val excludeServices: List<Int>,
    val excludeObjects: List<Int>,
): Parcelable {
    companion object {
        fun create(jsonNode: JsonNode) = GalleryMeta(
            pagination = MyNetworkPagination(jsonNode.get("pagination")),
            excludeParent = jsonNode.tryGet("excluded_parent_categories_ids")?.map { it.asInt() } ?: listOf(),
            excludeServices = jsonNode.tryGet("excluded_categories_ids")?.map { it.asInt() } ?: listOf(),
            excludeObjects = jsonNode.tryGet("excluded_object_ids")?.map { it.asInt() } ?: listOf()
        )
    }
}
