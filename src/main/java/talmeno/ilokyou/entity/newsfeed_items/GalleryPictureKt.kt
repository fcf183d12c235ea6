/*
 * Builds a `GalleryPicture` from a JSON node as a top-level function, which Java sees as a static
 * method of `GalleryPictureKt`. Unlike the JSON constructor, it requires `object_name`, `user_id`
 * and `image_large`, and it takes the full picture from `image_large` instead of `image_full`. The
 * rating and review count have only one source each before the zero default. The footer is read
 * straight from `node["relationships"]["social"]`, with no empty-footer fallback.
 */
@file:JvmName("GalleryPictureKt")

package talmeno.ilokyou.entity.newsfeed_items

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

/**
 * `user_id` is read twice, once for the picture and once for the header, so both always hold the
 * same value.
 */
fun galleryPicture(node: JsonNode): GalleryPicture {

    // The first eleven arguments are positional and follow the primary constructor's order, from
    // `id` through `stickerText`. Reordering those properties would silently shift the many
    // `String` values into the wrong fields.
    return GalleryPicture(
        node.requireInt("id"),
        node.requireString("object_name"),
        node.tryInt("object_id"),
        node.tryString("description"),
        node.requireLong("user_id"),
        node.requireString("image_large"),
        node.tryString("image_small"),
        node.tryString("date_formatted"),
        node.tryInt("category_id"),
        node.tryString("category_url"),
        node.tryString("object_name"),
        userHeaderItem =  UserHeaderItem.UserHeaderViewEntity(
            userId = node.requireLong("user_id"),
            userName = node.tryString(
                "relationships",
                "user",
                "display_name",
                default = node.tryString("relationships",
                    "user",
                    "first_name", default = "")
            ),
            firstName = node.tryString("relationships",
                "user",
                "first_name", default = ""),
            avatar = node.tryString("relationships", "user", "avatar", default = node.tryString("relationships", "user", "avatar_url")),
            lastAnswer = node.tryString("last_activity_formatted"),
            averageRating = node.tryDouble("relationships", "user", "average_rating", default = 0.0),
            jobText = node.tryString("relationships", "user", "headline"),
            ratingCount = node.tryInt("relationships", "user", "reviews_count", default = 0),
            secondaryText = node.tryString("relationships", "user", "location_formatted", default = ""),
            isPro = StatusPro.fromApi(
                node.tryInt("relationships", "user", "part_pro_status", default = 0)
            ),
            false,
            isFav = node.tryBoolean("relationships", "user", "is_favorite", default = false),
            false,
            false,
            false,
            refTypesAllobjets = RefTypesAllobjets.GALLERY_PICTURE,
            lastConnexionFormatted = node.tryString("relationships", "user", "online_latest_activity_at_formatted")
        ),
        footerItem = SocialFooterItem.baseConstructor(
            node["relationships"]["social"],
            RefTypesAllobjets.GALLERY_PICTURE, node.requireInt("id")
        )
    )
}
