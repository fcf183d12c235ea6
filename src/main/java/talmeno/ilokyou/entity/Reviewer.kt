/*
 * Maps one reviewer JSON object onto a flat data class of identity, profile links, rating and
 * location fields. The companion create reads every field by key with the try* extension helpers
 * and passes the values to the constructor by position.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

data class Reviewer(

    val id: Long,
    val type: String,
    val firstName: String,
    val displayName: String,
    val isOfferer: Boolean,
    val avatarUrl: String,
    val userUrl: String,
    val userRatings: Double?,
    val userRatingsCount: Int,
    val locationsFormatted: String

) {

    companion object {

        fun create(jsonNode: JsonNode): Reviewer {

            // Only is_offerer and avatar_url are read with an explicit default, false and the
            // literal noAvatar. The JSON key location_formatted is singular, while the property it
            // fills is locationsFormatted.
            return Reviewer(

                jsonNode.tryLong("id"),
                jsonNode.tryString("type"),
                jsonNode.tryString("first_name"),
                jsonNode.tryString("display_name"),
                jsonNode.tryBoolean("is_offerer", default = false),
                jsonNode.tryString("avatar_url", default = "noAvatar"),
                jsonNode.tryString("user_url"),
                jsonNode.tryDouble("user_ratings"),
                jsonNode.tryInt("user_ratings_count"),
                jsonNode.tryString("location_formatted")

            )

        }

    }

}
