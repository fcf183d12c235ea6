/*
 * Builds a Parcelable comment from one JSON node through a secondary constructor that maps API
 * keys onto the primary fields.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class Comment (
        val id: Int,
        val refTypesAllobjets: RefTypesAllobjets,
        val content: String,
        val dateText: String,
        val userId: Int,
        val userFirstName: String,
        val userAvatar: String
) : Parcelable {
        /**
         * The id is read from ref_id and the ref type is resolved through
         * RefTypesAllobjets.fromId. Content, date and first_name go through requireString, while
         * avatar_url falls back to the literal "no_data".
         */
        constructor(node: JsonNode) : this(
                node.tryInt(arrayOf("ref_id")),
                RefTypesAllobjets.fromId(node.tryInt(arrayOf("ref_type_id"))),
                node.requireString("content"),
                node.requireString("date"),
                node.tryInt(arrayOf("user_id")),
                node.requireString("first_name"),
                node.tryString(arrayOf("avatar_url"), "no_data")
        )
}
