/*
 * Reads a Jackson JSON node as an int through intValue, which gives 0 for non-numeric nodes.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import com.fasterxml.jackson.databind.JsonNode

private object JsonNodeToInt : (JsonNode) -> Int {
    override fun invoke(it: JsonNode): Int {
        return it.intValue()
    }
}
