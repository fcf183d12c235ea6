/*
 * Maps a blog comment flag reason from JSON onto a Room row in blog_comment_flag_reason, with id
 * as the primary key.
 */
package talmeno.ilokyou.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.requireBoolean
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireString

@Entity(tableName = "blog_comment_flag_reason")
data class BlogCommentFlagReason (
        @PrimaryKey override val id: Int,
        override val name: String,
        override val displayMessage: Boolean
) : FlagReason {
        companion object {
                /**
                 * Uses the require* readers for all three fields. displayMessage comes from the
                 * display_user_message key, not a key named after the field.
                 */
                fun create(node: JsonNode) = BlogCommentFlagReason(
                        node.requireInt("id"),
                        node.requireString("name"),
                        node.requireBoolean("display_user_message")
                )
        }
}
