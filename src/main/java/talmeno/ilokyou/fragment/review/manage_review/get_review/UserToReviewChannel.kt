/*
 * Holds the messaging channel attached to a user under review, as a parcelable value built from a
 * JSON node, with empty-string constructor defaults for the two text fields.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class UserToReviewChannel(
    val id: Long,
    val categoryFormatted: String = "",
    val lastAnswer: String = ""
) : Parcelable {
    companion object {
        /**
         * Reads the id and the formatted category and last-answer texts from the node;
         * UserToReviewFromManager.create calls this with its messaging_channel child.
         */
        fun create(node: JsonNode): UserToReviewChannel {
            return UserToReviewChannel(
                id = node.requireLong("id"),
                categoryFormatted = node.tryString("category_formatted"),
                lastAnswer = node.tryString("last_answer_formatted")
            )
        }
    }
}
