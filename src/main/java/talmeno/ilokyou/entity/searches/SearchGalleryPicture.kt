/*
 * Holds one gallery picture from search results, built from a JSON node by create. Both URL
 * strings come from the small and large entries under picture_urls and are turned into Uri objects
 * with Uri.parse.
 */
package talmeno.ilokyou.entity.searches

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

data class SearchGalleryPicture(
    val type: String,
    val id: Long,
    val urlSmall: Uri,
    val urlLarge: Uri
) {

    companion object {
        fun create(json: JsonNode): SearchGalleryPicture {
            return SearchGalleryPicture(
                type = json.tryString("type"),
                id = json.tryLong("id"),
                urlSmall = Uri.parse(json.tryString("picture_urls", "small")),
                urlLarge = Uri.parse(json.tryString("picture_urls", "large"))
            )
        }
    }

}
