/*
 * Adapts UserToReviewFromManager.create into a function value, so it can be passed wherever a
 * JsonNode-to-entity mapper is expected.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.fragment.review.manage_review.get_review.UserToReviewFromManager

internal object ContactsFromManagerMapper : (JsonNode) -> UserToReviewFromManager {
    override fun invoke(node: JsonNode): UserToReviewFromManager {
        return UserToReviewFromManager.create(node)
    }
}
