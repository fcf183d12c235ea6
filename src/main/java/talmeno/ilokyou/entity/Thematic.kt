/*
 * Builds a Thematic from one JSON node, reading scalar fields with the try helpers and nested data
 * from under the relationships object. The services and objects search lists are each parsed
 * element by element through MomentSearches.create. Related thematics go through
 * momentCardWelcome, which turns each featured_related_moments entry into a ThematicCard.
 * servicesFirst is read with true as its fallback value.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

data class Thematic(
    val id: Int,
    val momentCategory: Int,
    val name: String,
    val description: String,
    val servicesFirst: Boolean,
    val shareUrl: String,
    val momentSearchesServices: List<MomentSearches>,
    val momentSearchesObjects: List<MomentSearches>,
    val relatedThematics: List<ThematicCard>
) {
    /**
     * One entry of either search list. itemSelected is its only mutable field, and create always
     * sets it to false, so any selection is state held on the instance after parsing.
     */
    data class MomentSearches(
        val id: Int,
        val momentId: Int,
        val objectId: Int,
        val name: String,
        val description: String,
        val pictureUrl: String,
        val budget: Int,
        val dayDuration: Int,
        var itemSelected: Boolean = false,
    ) {

        companion object {
            /**
             * Reads one JSON element by its snake_case keys. Of the integer fields, only budget is
             * given an explicit fallback, -1.
             */
            fun create(node: JsonNode): MomentSearches {
                return MomentSearches(
                    node.tryInt(arrayOf("moment_search_id")),
                    node.tryInt(arrayOf("moment_id")),
                    node.tryInt(arrayOf("object_id")),
                    node.tryString(arrayOf("name")),
                    node.tryString(arrayOf("description")),
                    node.tryString(arrayOf("picture_url")),
                    node.tryInt(arrayOf("budget"), -1),
                    node.tryInt(arrayOf("day_duration")),
                    false
                )
            }
        }
    }

    companion object {
        /**
         * Each search list becomes an empty list when tryGet returns null. share_link is read two
         * levels down, under relationships and then social.
         */
        fun create(node: JsonNode): Thematic {
            return Thematic(
                id = node.tryInt(arrayOf("id")),
                momentCategory = node.tryInt(arrayOf("moment_category_id")),
                name = node.tryString(arrayOf("name")),
                description = node.tryString(arrayOf("description")),
                servicesFirst = node.tryBoolean(arrayOf("services_first"), true),
                shareUrl = node.tryString(arrayOf("relationships", "social", "share_link")),
                momentSearchesServices = node.tryGet("relationships", "moment_searches_services")
                    ?.map { MomentSearches.create(it) }
                    ?: emptyList(),
                momentSearchesObjects = node.tryGet("relationships", "moment_searches_objects")
                    ?.map { MomentSearches.create(it) }
                    ?: emptyList(),
                relatedThematics = node.tryMap(
                    arrayOf("relationships", "featured_related_moments")
                ) { momentCardWelcome(it) }
            )
        }
    }
}
