/*
 * Holds a blog author's name and picture URL as a parcelable value, built either from a JSON node
 * or from fixed fallback values.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.requireString

@Parcelize
data class BlogAuthor(
    val name: String,
    val picture: String
) : Parcelable {
    /**
     * The picture value is read from the picture_url key, not from a key named picture.
     */
    constructor(node: JsonNode) : this(
        node.requireString("name"),
        node.requireString("picture_url")
    )

    companion object {
        fun default(): BlogAuthor = BlogAuthor(
            name = "Neighbourly",
            picture = "https://static.neighbourly.example/images/blog/avatar-neighbourly.png",
        )
    }
}
