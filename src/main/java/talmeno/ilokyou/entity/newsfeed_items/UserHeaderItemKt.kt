/*
 * Builds UserHeaderItem.UserHeaderViewEntity values from two sources: a BlogAuthor with
 * caller-supplied secondary text, or a JsonNode from the contact-import response. Both calls fill
 * the same constructor, partly by position, so the slot order matches between them. The JSON
 * builder reads nearly every field through the try* extensions with explicit defaults, so absent
 * keys give empty, zero or false values. Neither builder sets lastConnexionFormatted.
 */
@file:JvmName("UserHeaderItemKt")

package talmeno.ilokyou.entity.newsfeed_items

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Author name fills both the display and first name slots and the picture fills the avatar slot.
 * secondaryText goes into the position the import builder fills with location text. The id, rating
 * and review count are null, the status is PARTICULIER, and all five flags are false.
 */
fun userHeaderEntityForSondage(author : BlogAuthor, secondaryText : String) : UserHeaderItem.UserHeaderViewEntity{
    return UserHeaderItem.UserHeaderViewEntity(  null,
        author.name,
        author.name,
        author.picture,
        "",
        null,
        "",
        null,
        secondaryText,
        StatusPro.PARTICULIER,
        false,
        false,
        false,
        false,
        false,
        lastConnexionFormatted = ""
    )
}

fun userHeaderViewItemForImportContacts(node : JsonNode) : UserHeaderItem.UserHeaderViewEntity{
    // Unlike the other fields, id is read with plain get and has no default, so the "id" key must
    // be present.
    val id = node.get("id").asLong()
    // falls back to the first name when no display name is given
    val displayName = node.tryString("display_name",
        default = node.tryString("first_name")
    )
    val firstName = node.tryString("first_name")
    val headline = node.tryString("headline")
    val avatar  = node.tryStringOrNull("avatar")
    val lastActivity = node.tryString("last_activity_formatted")
    val averageRating = node.tryDouble("average_rating", default = 0.0)
    val reviewsCount = node.tryInt("reviews_count", default = 0)
    // Location text is nested under the "meta" object, not at the top level.
    val locationText = node.tryString("meta", "location_text")
    // Pro status sits three levels deep under relationships.leaseholder; a missing path passes 0
    // to StatusPro.fromApi.
    val pro = StatusPro.fromApi(node.tryInt("relationships","leaseholder","user_part_pro_status", default = 0))
    val isFavorite = node.tryBoolean("is_favorite", default = false)
    val isNewUser = node.tryBoolean("is_new_user", default = false)
    val isAvailableNow = node.tryBoolean("is_available_now", default = false)
    // Every entity built here gets the DEFAULT reference type, whatever the JSON contains.
    val refType = RefTypesAllobjets.DEFAULT

    return UserHeaderItem.UserHeaderViewEntity(
        id,
        displayName,
        firstName,
        avatar,
        lastActivity,
        averageRating,
        headline,
        reviewsCount,
        locationText,
        pro,
        false,
        isFav = isFavorite,
        isNewUser = isNewUser,
        isDdl = isAvailableNow,
        refTypesAllobjets = refType,
        lastConnexionFormatted = ""
    )
}
