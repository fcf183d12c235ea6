/*
 * Holds one picture review flag reason as a row of the picture_review_flag_reason Room table,
 * keyed by id and built from JSON.
 */
package talmeno.ilokyou.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.requireBoolean
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireString

@Entity(tableName = "picture_review_flag_reason")
data class PictureReviewFlagReason(
    @PrimaryKey override val id: Int,
    override val name: String,
    override val displayMessage: Boolean
) : FlagReason {
    companion object {
        /**
         * The JSON key display_user_message maps to displayMessage, while id and name are read
         * from keys of the same name.
         */
        fun create(node: JsonNode) : PictureReviewFlagReason {
            return PictureReviewFlagReason(
                id = node.requireInt("id"),
                name = node.requireString("name"),
                displayMessage = node.requireBoolean("display_user_message")
            )
        }
    }
}
