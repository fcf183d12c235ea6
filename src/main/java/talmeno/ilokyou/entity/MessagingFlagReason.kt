/*
 * Room entity describing one reason a message can be flagged, stored in the messaging_flag_reason
 * table and built from a JSON node through create.
 */
package talmeno.ilokyou.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.requireBoolean
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireString

@Entity(tableName = "messaging_flag_reason")
data class MessagingFlagReason(
    @PrimaryKey override val id: Int,
    override val name: String,
    override val displayMessage: Boolean): FlagReason {

    companion object {
        /**
         * Every field is read with a require helper, so id, name and display_user_message must all
         * be present in the node.
         */
        fun create(node: JsonNode): MessagingFlagReason = MessagingFlagReason(
            id = node.requireInt("id"),
            name = node.requireString("name"),
            displayMessage = node.requireBoolean("display_user_message"))

    }

}
