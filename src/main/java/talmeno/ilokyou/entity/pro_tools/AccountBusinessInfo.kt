package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryFloat
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString

data class AccountBusinessInfo(
    val profileSeoUrl: String,
    val displayRating: Boolean,
    val firstName: String,
    val lastName: String,
    val mobilePhone: String,
    val displayName: String,
    val userRatings: Float,
    val avatarUrl: String,
    val districtName: String,
    val cityName: String,
    val address: String,
    val headline: String,
    val siret: String,
    val rcs: String,
    val presentation: String,
    val galleryPicture: List<ProfileUser.RealList>,
    val galleryPicturesSelected: List<GalleryPicture>
) {

    companion object {

        fun create(jsonNode: JsonNode): AccountBusinessInfo {

            val galleryPicture = tryGet(jsonNode, "gallery_pictures")
                ?.map {
                    ProfileUser.RealList(it)
                }
                ?.sortedBy {
                    it.category
                }
                ?: emptyList()

            val profileSeoUrl = tryString(jsonNode, "profile_seo_url")

            // A missing "display_rating" counts as false, so the rating stays hidden unless the
            // server turns it on.
            val displayRating = tryBoolean(jsonNode, "display_rating", false)

            val firstName = tryString(jsonNode, "first_name")
            val lastName = tryString(jsonNode, "last_name")
            val mobilePhone = tryString(jsonNode, "mobile_phone")
            val displayName = tryString(jsonNode, "display_name")
            val userRatings = tryFloat(jsonNode, "user_ratings")
            val avatarUrl = tryString(jsonNode, "avatar_url")
            val districtName = tryString(jsonNode, "district_name")
            val cityName = tryString(jsonNode, "city_name")
            val address = tryString(jsonNode, "address")
            val headline = tryString(jsonNode, "headline")
            val siret = tryString(jsonNode, "siret")
            val rcs = tryString(jsonNode, "rcs")
            val presentation = tryString(jsonNode, "presentation")
            // The selected pictures are kept in server order and are not sorted by category,
            // unlike the full gallery.
            val galleryPicturesSelected = tryGet(jsonNode, "gallery_pictures_selected")?.map {
                GalleryPicture(it)
            } ?: emptyList()

            // The arguments are positional and most are Strings, so keep them in the same order as
            // the constructor. A swap would still compile.
            return AccountBusinessInfo(
                profileSeoUrl,
                displayRating,
                firstName,
                lastName,
                mobilePhone,
                displayName,
                userRatings,
                avatarUrl,
                districtName,
                cityName,
                address,
                headline,
                siret,
                rcs,
                presentation,
                galleryPicture,
                galleryPicturesSelected
            )
        }
    }
}
