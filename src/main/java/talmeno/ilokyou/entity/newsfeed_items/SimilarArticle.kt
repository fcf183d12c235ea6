/*
 * Holds one similar-article card from a news feed, built from a Jackson JSON node and made
 * parcelable by @Parcelize so it can be passed in Android bundles.
 */
package talmeno.ilokyou.entity.newsfeed_items

import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class SimilarArticle(
    val cardTypeId : Long?,
    val refTypeId : Long?,
    val refType : String?,
    val refId : Long?,
    val pictureUrl : String?,
    val datetime : String?,
    val dateFormatted : String?,
    val categoryFormattted : String?,
    val title : String?,
    val summary : String?,
    val links : ItemLinks?
) : Parcelable {
    /**
     * Each property is read from its snake_case JSON key through the typed try helpers, and every
     * property type is nullable.
     */
    constructor(node: JsonNode) : this(
        cardTypeId = node.tryLong("card_type_id"),
        refTypeId = node.tryLong("ref_type_id"),
        refType = node.tryString("ref_type"),
        refId = node.tryLong("ref_id"),
        pictureUrl = node.tryString("picture_url"),
        datetime = node.tryString("datetime"),
        dateFormatted = node.tryString("date_formatted"),
        categoryFormattted = node.tryString("category_formatted"),
        title = node.tryString("title"),
        summary = node.tryString("summary"),
        links = node["links"].let {
            // The let has no null check, so ItemLinks is built from whatever the "links" child is,
            // and links is non-null whenever this constructor is used.
            ItemLinks(it)
        }
    )
}
