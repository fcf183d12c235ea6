/*
 * Turns one review JSON object into a review record. create reads each field by its snake_case key
 * through the try* helpers and resolves the compliment type through ComplimentEntity. It builds
 * pictures only for present nodes and the nested reviewer through Reviewer.create, then passes all
 * values positionally in constructor order.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.view.compliments.ComplimentEntity

/**
 * commentReply is the only var property, so a reply can be set on an existing instance; the false
 * default of hasRecipientBeenRated applies only to direct constructor calls.
 */
data class ReviewsModel(
		val id: Long,
		val type: String,
		val recipientUserId: Long,
		val categoryFormatted: String,
		val comment: String,
		var commentReply: String?,
		val searchId: Long,
		val rating: Int,
		val compliment: ComplimentEntity?,
		val pictureBefore: Picture?,
		val pictureAfter: Picture?,
		val isAutomatic: Boolean,
		val dateFormatted: String,
		val hasRecipientBeenRated: Boolean = false,
		val reviewer: Reviewer
) {

	companion object {

		fun create(jsonNode: JsonNode): ReviewsModel {
			val id = jsonNode.tryLong("id")
			val type = jsonNode.tryString("type")
			val recipientUserId = jsonNode.tryLong("recipient_user_id")
			val categoryFormatted = jsonNode.tryString("category_formatted")
			val comment = jsonNode.tryString("comment")
			val commentReply = jsonNode.tryString("comment_reply")
			val search_id = jsonNode.tryLong("search_id")
			val rating = jsonNode.tryInt("rating")
			// The compliment arrives as a plain string, which getFromApi maps to the nullable
			// ComplimentEntity.
			val complimentNode = jsonNode.tryString("compliment_type")
			val complimentType = ComplimentEntity.getFromApi(complimentNode)

			val before = jsonNode.tryGet("picture_before")
			// Picture.create runs only when tryGet returns a node; otherwise the picture stays
			// null, and picture_after follows the same rule.
			val picturebefore = if (before != null) Picture.create(before) else null

			val after = jsonNode.tryGet("picture_after")
			val pictureafter = if (after != null) Picture.create(after) else null

			val isAutomatic = jsonNode.tryBoolean("is_automatic", default = false)
			val dateFormatted = jsonNode.tryString("date_formatted")
			val hasRecipientBeenRated = jsonNode.tryBoolean("has_recipient_been_rated", default = false)
			val reviewer = Reviewer.create(jsonNode["reviewer"])
			return ReviewsModel(
					id,
					type,
					recipientUserId,
					categoryFormatted,
					comment,
					commentReply,
					search_id,
					rating,
					complimentType,
					picturebefore,
					pictureafter,
					isAutomatic,
					dateFormatted,
					hasRecipientBeenRated,
					reviewer)
		}
	}
}
