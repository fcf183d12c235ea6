/*
 * Builds an immutable business-profile record from a Jackson JSON node. The companion's create
 * reads each value by its snake_case key through the try* extension helpers and turns the two
 * gallery arrays into ProfileUser.RealList and GalleryPicture lists. It then passes everything
 * positionally to the constructor.
 */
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

            // Each element of gallery_pictures becomes a RealList, then sortedBy orders them by
            // category; Kotlin's sortedBy is stable, so pictures sharing a category keep their
            // JSON order. A null from tryGet gives an empty list.
            val galleryPicture = jsonNode.tryGet("gallery_pictures")
                ?.map {
                    ProfileUser.RealList(it)
                }
                ?.sortedBy {
                    it.category
                }
                ?: emptyList()

            val profileSeoUrl = jsonNode.tryString("profile_seo_url")

            // Passes false as the explicit default for this flag.
            val displayRating = jsonNode.tryBoolean("display_rating", default = false)

            val firstName = jsonNode.tryString("first_name")
            val lastName = jsonNode.tryString("last_name")
            val mobilePhone = jsonNode.tryString("mobile_phone")
            val displayName = jsonNode.tryString("display_name")
            val userRatings = jsonNode.tryFloat("user_ratings")
            val avatarUrl = jsonNode.tryString("avatar_url")
            val districtName = jsonNode.tryString("district_name")
            val cityName = jsonNode.tryString("city_name")
            val address = jsonNode.tryString("address")
            val headline = jsonNode.tryString("headline")
            val siret = jsonNode.tryString("siret")
            val rcs = jsonNode.tryString("rcs")
            val presentation = jsonNode.tryString("presentation")
            // Unlike galleryPicture, these keep their JSON order with no sorting; a null from
            // tryGet again gives an empty list.
            val galleryPicturesSelected = jsonNode.tryGet("gallery_pictures_selected")?.map {
                GalleryPicture(it)
            } ?: emptyList()

            // Arguments are positional, so their order must match the constructor's parameters;
            // most are Strings, so swapping two of them, such as firstName and lastName, would
            // still compile but store values under the wrong fields.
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
