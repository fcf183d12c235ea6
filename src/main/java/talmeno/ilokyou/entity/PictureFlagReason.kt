/*
 * Holds one picture flag reason as a row of the picture_flag_reason Room table, keyed by id and
 * filled from a JSON object.
 */
package talmeno.ilokyou.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.requireBoolean
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireString

@Entity(tableName = "picture_flag_reason")
data class PictureFlagReason(
    @PrimaryKey override val id: Int,
    override val name: String,
    override val displayMessage: Boolean
) : FlagReason {
    companion object {
        /**
         * The JSON key display_user_message feeds displayMessage; id and name use keys that match
         * their property names.
         */
        fun create(node: JsonNode) : PictureFlagReason {
            return PictureFlagReason(
                id = node.requireInt("id"),
                name = node.requireString("name"),
                displayMessage = node.requireBoolean("display_user_message"),
            )
        }
    }
}
