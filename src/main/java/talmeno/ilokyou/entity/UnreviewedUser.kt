/*
 * Maps one JSON node about a person the user has not reviewed into an UnreviewedUser, reading
 * every field through the try* helpers.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDoubleOrNull
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

/**
 * A person the user dealt with on a search and has not reviewed yet.
 */
data class UnreviewedUser(
    val userId: Long,
    val displayName: String,
    val firstName: String,
    val avatarUrl: String,
    val lastInteraction: String,
    val userRatings: Double?,
    val categorie: String,
    val userRatingsCount: Int?,
    val searchId: Long,
    val paymentExists: Boolean,
    val isOfferer: Boolean
) {
    companion object {
        /**
         * Keys are snake_case, and one differs from its field: categorie reads category_name. The
         * rating and its count use the OrNull readers, so they can be null while the other fields
         * are not nullable.
         */
        fun create(node: JsonNode) = UnreviewedUser(
            userId = node.tryLong("user_id"),
            displayName = node.tryString("display_name"),
            firstName = node.tryString("first_name"),
            avatarUrl = node.tryAvatar("avatar_url"),
            lastInteraction = node.tryString("last_interaction"),
            userRatings = node.tryDoubleOrNull("user_ratings"),
            categorie = node.tryString("category_name"),
            userRatingsCount = node.tryIntOrNull("user_ratings_count"),
            searchId = node.tryLong("search_id"),
            paymentExists = node.tryBoolean("payment_exists"),
            isOfferer = node.tryBoolean("is_offerer")
        )
    }
}
