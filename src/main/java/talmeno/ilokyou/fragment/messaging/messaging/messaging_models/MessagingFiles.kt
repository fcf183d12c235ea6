/*
 * Holds metadata for one message attachment; create maps the JSON fields type, url,
 * filesize_formatted and original_filename onto the properties.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryString

data class MessagingFiles(
    val type: String,
    val url: Uri,
    val fileSizeFormatted: String,
    val fileName: String
) {
    companion object {
        fun create(json: JsonNode): MessagingFiles {
            return MessagingFiles(
                type = json.tryString("type"),
                url = Uri.parse(json.tryString("url")),
                fileSizeFormatted = json.tryString("filesize_formatted"),
                fileName = json.tryString("original_filename")
            )
        }
    }
}
