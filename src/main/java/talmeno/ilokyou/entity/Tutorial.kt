package talmeno.ilokyou.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

/**
 * A tutorial video of the pro tools, cached in the "tutorial" table. type names the screen it
 * helps with; position is its rank in the server's list.
 */
@Entity(tableName = "tutorial")
data class Tutorial(
    @PrimaryKey val id: Int,
    val title: String,
    val subTitle: String,
    val url: String,
    val preview: String,
    val type: String,
    val position: Int?
) {
    companion object {
        fun create(json: JsonNode, position: Int) = Tutorial(
            id = json.tryInt("id"),
            title = json.tryString("title"),
            subTitle = json.tryString("sub_title"),
            url = json.tryString("url"),
            preview = json.tryString("preview"),
            type = json.tryString("type"),
            position = position
        )
    }
}
