/*
 * Holds one profile flag reason as a row of the profile_flag_reason Room table, keyed by id and
 * built from a JSON object.
 */
package talmeno.ilokyou.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.requireBoolean
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireString

@Entity(tableName = "profile_flag_reason")
data class ProfileFlagReason(
    @PrimaryKey override val id: Int,
    override val name: String,
    override val displayMessage: Boolean
) : FlagReason {
    companion object {
        /**
         * displayMessage comes from the JSON key display_user_message; id and name come from keys
         * of the same name.
         */
        fun create(node: JsonNode) : ProfileFlagReason {
            return ProfileFlagReason(
                id = node.requireInt("id"),
                name = node.requireString("name"),
                displayMessage = node.requireBoolean("display_user_message"),
            )
        }

    }
}
