/*
 * Pairs a list of reviews with metadata parsed from two separate JSON nodes, mapping each review
 * element through ReviewsModel.create via tryMap.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryMap

data class ReviewsForManager(val reviews: List<ReviewsModel>, val meta: ReviewForManagerMetaModel) {

	companion object {
		fun create(jsonNode: JsonNode, meta: JsonNode): ReviewsForManager {
			return ReviewsForManager(
					reviews = jsonNode.tryMap { (ReviewsModel.create(it)) },
					meta = ReviewForManagerMetaModel.create(meta))
		}
	}
}
