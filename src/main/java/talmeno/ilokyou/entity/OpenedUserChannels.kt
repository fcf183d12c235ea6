/*
 * Parcelable summary of an opened user channel, built from JSON with an id, a category name and a
 * preformatted date.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class OpenedUserChannels(
    val id: Long,
    val categoryName: String,
    val dateFormatted: String) : Parcelable {

    companion object {
        /**
         * Only id is read with a require helper, while the two text fields use tryString.
         */
        fun create(jsonNode: JsonNode): OpenedUserChannels {
            return OpenedUserChannels(
                id = jsonNode.requireLong("id"),
                categoryName = jsonNode.tryString("category_name"),
                dateFormatted = jsonNode.tryString("date_formatted"))
        }
    }
}
