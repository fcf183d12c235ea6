/*
 * Holds one gallery picture from a feed, built either from plain values or from a JSON node. The
 * JSON constructor reads the flat fields of the node. It also reads `relationships.user` into a
 * header entity and `relationships.social` into a footer, using an empty footer when there is no
 * social block. `isSameAs` and `hasSameContentsAs` let list diffing tell a moved item from an
 * edited one. `toPhotoItem` turns the picture into a `PhotoGallery`, and `emptyGaleryPic` gives a
 * placeholder that has no header.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.net.Uri
import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.app.base.viewholder.DiffableItem
import talmeno.ilokyou.entity.Photo
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem.UserHeaderViewEntity
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.users.PhotoGallery
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class GalleryPicture(
    val id: Int,
    var objectName: String,
    var objectId: Int,
    var description: String,
    val userId: Long,
    val picture: String,
    val pictureSmall: String,
    val dateFormated: String,
    val categoryId: Int,
    val categoryUrl: String,
    val stickerText: String,
    val userHeaderItem: UserHeaderViewEntity?,
    val footerItem: SocialFooterItem

) : DiffableItem<GalleryPicture>,  Parcelable {
    /**
     * Identity rests on `id` alone. Two items with id 7 but different descriptions count as the
     * same row whose contents changed.
     */
    override fun isSameAs(item: GalleryPicture): Boolean {
        // Placeholders from `emptyGaleryPic` all share id -1, so any two of them match here.
        return item.id == this.id
    }

    /**
     * Data-class equality compares every primary-constructor property, including the nested header
     * and footer. It also compares the mutable `objectName`, `objectId` and `description`, so
     * changing any of these after creation makes the contents differ.
     */
    override fun hasSameContentsAs(item: GalleryPicture): Boolean {
        return item == this
    }

    /**
     * Several fields fall back in a fixed order. `userName` tries `display_name`, then
     * `first_name`, then "". `avatar` tries `avatar`, then `avatar_url`. The rating tries
     * `average_rating`, then `user_ratings`, then 0.0. The count tries `reviews_count`, then
     * `user_ratings_count`, then 0. `stickerText` repeats `object_name`. Without a
     * `relationships.social` node, `tryGet` yields null and the footer becomes
     * `SocialFooterItem.empty()`.
     */
    constructor(node: JsonNode) : this(
        id = node.requireInt("id"),
        objectName = node.tryString("object_name"),
        objectId = node.tryInt("object_id"),
        description = node.tryString("description"),
        userId = node.tryLong("user_id"),
        picture = node.tryString("image_full"),
        pictureSmall = node.tryString("image_small"),
        dateFormated = node.tryString("date_formatted"),
        categoryId = node.tryInt("category_id"),
        categoryUrl = node.tryString("category_url"),
        stickerText = node.tryString("object_name"),
        userHeaderItem = UserHeaderViewEntity(
            userId = node.tryLong("user_id"),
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
            averageRating = node.tryDouble("relationships", "user", "average_rating", default = node.tryDouble("relationships", "user", "user_ratings", default = 0.0)),
            jobText = node.tryString("relationships", "user", "headline"),
            ratingCount = node.tryInt("relationships", "user", "reviews_count", default = node.tryInt("relationships", "user", "user_ratings_count", default = 0)),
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
        footerItem = node.tryGet("relationships", "social")?.let { social ->
            SocialFooterItem.baseConstructor(
                social,
                RefTypesAllobjets.GALLERY_PICTURE, node.requireInt("id")
            )
        }
            ?: SocialFooterItem.empty()
    )

    /**
     * picture feeds both the photo's uri and the item's uri, the object name is the category, and
     * the category type is always SERVICE; the item is not uploading.
     */
    fun toPhotoItem(deletable: Boolean) = PhotoGallery(
        Photo(
            id = id.toLong(),
            uri = Uri.parse(picture),
            uriSmall = Uri.parse(pictureSmall),
            objectId = objectId,
            description = description,
            category = objectName,
            categoryType = Photo.CategoryType.SERVICE
        ),
        deletable = deletable,
        uploading =  false,
        uri =         Uri.parse(picture),
        description =  description,
        category =  objectName,
    )


    /**
     * Holds a factory for a blank picture.
     */
    companion object {
        // Returns a fresh instance on each call, so changing its `var` fields does not affect
        // later placeholders.
        fun emptyGaleryPic(): GalleryPicture {
            // The -1 ids, the null header and the empty footer mark this as a blank item rather
            // than parsed data.
            return GalleryPicture(
                id = -1,
                objectName = "",
                objectId = -1,
                description = "",
                userId = 0,
                picture = "",
                pictureSmall = "",
                dateFormated = "",
                categoryId = 0,
                categoryUrl = "",
                stickerText = "",
                userHeaderItem = null,
                footerItem =   SocialFooterItem.empty()
            )
        }
    }

}
