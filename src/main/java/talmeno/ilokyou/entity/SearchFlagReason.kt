/*
 * Stores a search flag reason as a Room row in search_flag_reason, keyed by id, and builds it from
 * a JSON node with required fields.
 */
package talmeno.ilokyou.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.requireBoolean
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireString

@Entity(tableName = "search_flag_reason")
data class SearchFlagReason (
    @PrimaryKey override val id: Int,
    override val name: String,
    override val displayMessage: Boolean,
): FlagReason {
    companion object {
        /**
         * The JSON key display_user_message feeds displayMessage.
         */
        fun create(node: JsonNode) = SearchFlagReason(
            node.requireInt("id"),
            node.requireString("name"),
            node.requireBoolean("display_user_message"),
        )
    }
}
