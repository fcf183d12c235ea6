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

/**
 * Parcelable feed item. As a data class, equality and hashCode cover every field, including the
 * mutable var ones.
 */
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
     * Identity is the id alone, so an item whose fields changed is still treated as the same
     * entry.
     */
    override fun isSameAs(item: GalleryPicture): Boolean {
        return item.id == this.id
    }

    /**
     * Uses data-class equality, so any field difference, including in the nested header or footer,
     * counts as changed content.
     */
    override fun hasSameContentsAs(item: GalleryPicture): Boolean {
        return item == this
    }

    /**
     * Only "id" is required; every other field falls back to its try* default. The image comes
     * from "image_full". The user name falls back from display_name to first_name to "". Ratings
     * and review counts fall back to the user_ratings fields, then to 0.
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
                or = node.tryString("relationships",
                    "user",
                    "first_name", or = "")
            ),
            userSlug = node.tryString("relationships",
                "user",
                "first_name", or = ""),
            avatar = node.tryString("relationships", "user", "avatar", or = node.tryString("relationships", "user", "avatar_url")),
            userDateFormated = node.tryString("last_activity_formatted"),
            userRatings = node.tryDouble("relationships", "user", "average_rating", or = node.tryDouble("relationships", "user", "user_ratings", or = 0.0)),
            userHeadline = node.tryString("relationships", "user", "headline"),
            userReviewsCount = node.tryInt("relationships", "user", "reviews_count", or = node.tryInt("relationships", "user", "user_ratings_count", or = 0)),
            userLocationFormated = node.tryString("relationships", "user", "location_formatted", or = ""),
            userStatusPro = StatusPro.fromApi(
                node.tryInt("relationships", "user", "part_pro_status", or = 0)
            ),
            false,
            userIsFavorite = node.tryBoolean("relationships", "user", "is_favorite", or = false),
            false,
            false,
            false,
            refTypesAllobjets =  RefTypesAllobjets.GALLERY_PICTURE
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
     * picture feeds both photoUri and imagePath. objectId goes into objectType, and the category
     * is always SERVICE with no header shown.
     */
    fun toPhotoItem(deletable: Boolean) = PhotoGallery(
        Photo(
            id = id.toLong(),
            photoUri = Uri.parse(picture),
            photoUriSmall = Uri.parse(pictureSmall),
            objectType = objectId,
            description = description,
            photoName = objectName,
            categoryType = Photo.CategoryType.SERVICE
        ),
        deleteAble = deletable,
        displayHeader =  false,
        imagePath =         Uri.parse(picture),
        displayMessage =  description,
        displayName =  objectName,
    )


    companion object {
        // Placeholder with id -1 and no header. Any two placeholders are equal and count as the
        // same item.
        fun emptyGaleryPic(): GalleryPicture {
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
