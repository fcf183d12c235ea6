/*
 * Holds a picture's id, two image URLs, a comment and a report flag, all read from one JSON object
 * by the companion create.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

data class Picture(
    val id: Int,
    val pictureSmallUrl: String,
    val pictureLargeUrl: String,
    val pictureComment: String,
    val canReport: Boolean
) {
    companion object {
        /**
         * Each field is read through tryInt, tryString or tryBoolean with a single key. Only
         * can_report is given an extra argument, true.
         */
        fun create(jsonNode: JsonNode) = Picture(
            jsonNode.tryInt(arrayOf("id")),
            jsonNode.tryString(arrayOf("picture_small_url")),
            jsonNode.tryString(arrayOf("picture_large_url")),
            jsonNode.tryString(arrayOf("picture_comment")),
            jsonNode.tryBoolean(arrayOf("can_report"), true)
        )
    }
}
