/*
 * Holds one message picture: its type, its id, and small and large image URIs. create reads these
 * from a JSON node, taking both URLs from the nested picture_urls.small and picture_urls.large
 * fields.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import android.net.Uri

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

data class MessagingPicture(
    val type: String,
    val id: Long,
    val urlSmall: Uri,
    val urlLarge: Uri,
) {
    companion object {
        fun create(json: JsonNode): MessagingPicture {
            return MessagingPicture(
                json.tryString("type"),
                json.tryLong("id"),
                Uri.parse(json.tryString("picture_urls", "small")),
                Uri.parse(json.tryString("picture_urls", "large"))
            )
        }
    }
}
