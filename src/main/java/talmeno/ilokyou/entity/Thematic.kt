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
     * Used for both the services and the objects lists. itemSelected is a var inside a data class,
     * so toggling it changes equals and hashCode.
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
             * budget falls back to -1 when absent; itemSelected always starts false since it is
             * not read from the JSON.
             */
            fun create(node: JsonNode): MomentSearches {
                return MomentSearches(
                    tryInt(node, arrayOf("moment_search_id")),
                    tryInt(node, arrayOf("moment_id")),
                    tryInt(node, arrayOf("object_id")),
                    tryString(node, arrayOf("name")),
                    tryString(node, arrayOf("description")),
                    tryString(node, arrayOf("picture_url")),
                    tryInt(node, arrayOf("budget"), -1),
                    tryInt(node, arrayOf("day_duration")),
                    false
                )
            }
        }
    }

    companion object {
        /**
         * servicesFirst defaults to true, and shareUrl comes from relationships.social.share_link.
         * A missing services or objects array gives an empty list, never null.
         */
        fun create(node: JsonNode): Thematic {
            return Thematic(
                id = tryInt(node, arrayOf("id")),
                momentCategory = tryInt(node, arrayOf("moment_category_id")),
                name = tryString(node, arrayOf("name")),
                description = tryString(node, arrayOf("description")),
                servicesFirst = tryBoolean(node, arrayOf("services_first"), true),
                shareUrl = tryString(node, arrayOf("relationships", "social", "share_link")),
                momentSearchesServices = tryGet(node, "relationships", "moment_searches_services")
                    ?.map { MomentSearches.create(it) }
                    ?: emptyList(),
                momentSearchesObjects = tryGet(node, "relationships", "moment_searches_objects")
                    ?.map { MomentSearches.create(it) }
                    ?: emptyList(),
                relatedThematics = tryMap(
                    node,
                    arrayOf("relationships", "featured_related_moments")
                ) { momentCardWelcome(it) }
            )
        }
    }
}
