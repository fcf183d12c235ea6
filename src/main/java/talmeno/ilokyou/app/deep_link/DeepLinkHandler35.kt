/*
 * Turns a "/profile" deep link into a navigation destination. A numeric id after the prefix
 * selects a ProfileDestination, whose ProfileData is filled from query parameters. Any link
 * without a parseable id goes to MyProfileDestination.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import timber.log.Timber
import talmeno.ilokyou.fragment.profile.view_profile.MyProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.RecommendedData
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkHandler35 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        // Only a path with characters beyond the prefix can carry an id; "/profile" alone goes
        // straight to MyProfileDestination.
        return if (path.length > "/profile".length) {
            // Numeric profile id following the "/profile" prefix
            val id: Int? = try {
                "[0-9]*".toRegex().find(path, "/profile".length)?.groups?.firstOrNull()?.value?.toIntOrNull()
            } catch (e: IndexOutOfBoundsException) {
                Timber.e(e)
                null
            }
            id?.let {
                val action = uri.getQueryParameter("action")
                // A non-numeric gallery_id is treated as absent.
                val pictureId = uri.getQueryParameter("gallery_id")?.toIntOrNull()
                val from = uri.getQueryParameter("from")
                val fromDisplayName = uri.getQueryParameter("from_display_name")
                val fromCategoryId = uri.getQueryParameter("from_category_id")?.toIntOrNull()
                val professional = from == "offreur" || from == "recommandation" || from == "business_card" || from == "prospectus"

                // A recommendation is built only when from_display_name and a numeric
                // from_category_id are both present; missing city or category names become empty
                // strings.
                val recommendedData = if (fromDisplayName != null && fromCategoryId != null) {
                    val cityName = uri.getQueryParameter("from_city_name") ?: ""
                    val categoryName = uri.getQueryParameter("from_category_name") ?: ""
                    RecommendedData(fromDisplayName, fromCategoryId, cityName, categoryName)
                } else {
                    null
                }

                var sourceOffer: Pair<String, String>? = null

                // The source offer is set only for the display_mobile_phone source action; a
                // missing type becomes "" and a missing reference id becomes "-1".
                if (uri.getQueryParameter("source_action") == "display_mobile_phone") {
                    val offerType = uri.getQueryParameter("source_type") ?: ""
                    val offerId = uri.getQueryParameter("source_ref_id") ?: "-1"
                    sourceOffer = Pair(offerType, offerId)
                }
                // A numeric gallery_id replaces any action query parameter with "picture" and
                // passes the photo id, so ?action=x&gallery_id=7 opens picture 7.
                if (pictureId == null) {
                    ProfileDestination(it.toString(), ProfileData(action = action, fromRecommend = recommendedData, sourceContext = sourceOffer))
                } else {
                    ProfileDestination(it.toString(), ProfileData(action = "picture", photoId = pictureId, fromRecommend = recommendedData, sourceContext = sourceOffer))
                }
            } ?: kotlin.run {
                //LoadMyProfile
                MyProfileDestination
            }
        } else {
            //LoadMyProfile
            MyProfileDestination
        }
    }

}
