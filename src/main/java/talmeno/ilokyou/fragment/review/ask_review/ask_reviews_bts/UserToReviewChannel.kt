/*
 * Describes the messaging channel nested inside a user to review, parsed from that user's
 * messaging_channel JSON object and Parcelable alongside it.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class UserToReviewChannel(
        val id : Long,
        val categoryFormatted : String = "",
        val lastAnswer : String = ""
) : Parcelable {

    companion object {

        /**
         * Only id goes through requireLong; the two formatted texts go through tryString, and
         * because values are always passed here, the constructor defaults apply only when the
         * class is built directly.
         */
        fun create(node: JsonNode): UserToReviewChannel =
                UserToReviewChannel(
                        id = node.requireLong("id"),
                        categoryFormatted = node.tryString("category_formatted"),
                        lastAnswer = node.tryString("last_answer_formatted")
                )
    }
}
