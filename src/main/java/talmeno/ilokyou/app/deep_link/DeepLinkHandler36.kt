/*
 * Builds a profile destination from a "/p/" deep link whose path carries a user id and,
 * optionally, an action as slash-separated segments. Query parameters, including an SMS token,
 * enrich the ProfileData. Paths no longer than the prefix lead to MyProfileDestination.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import timber.log.Timber
import talmeno.ilokyou.fragment.profile.view_profile.MyProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.RecommendedData
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkHandler36 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        return if (path.length > "/p/".length) {
            // Strips the prefix and splits the rest, so "/p/abc/follow" gives ["abc", "follow"].
            // split always returns at least one element, so data[0] exists.
            val data = path.removeRange(0, "/p/".length).toString().split("/")
            val userId = try {
                if (data.isNotEmpty()) data[0] else null
            } catch (e: IndexOutOfBoundsException) {
                Timber.e(e)
                null
            }
            // A second path segment takes precedence over the action query parameter even when it
            // is empty: "/p/abc/" yields action "".
            val action = if (data.size > 1) data[1] else uri.getQueryParameter("action")
            userId?.let {
                val token = uri.getQueryParameter("token")
                val from = uri.getQueryParameter("from")
                val fromDisplayName = uri.getQueryParameter("from_display_name")
                val fromCategoryId = uri.getQueryParameter("from_category_id")
                val professional = from == "offreur" || from == "recommandation" || from == "business_card" || from == "prospectus"
                // Both from_display_name and from_category_id must be present before a
                // recommendation is considered; missing city and category names become empty
                // strings.
                val recommendedData = if (fromDisplayName != null && fromCategoryId != null) {
                    val cityName = uri.getQueryParameter("from_city_name") ?: ""
                    val categoryName = uri.getQueryParameter("from_category_name") ?: ""
                    // No recommended data when from_category_id is not an integer.
                    fromCategoryId.toIntOrNull()?.let { categoryId -> RecommendedData(fromDisplayName, categoryId, cityName, categoryName) }
                } else {
                    null
                }
                var sourceOffer: Pair<String, String>? = null

                if (uri.getQueryParameter("source_action") == "display_mobile_phone") {
                    val offerType = uri.getQueryParameter("source_type") ?: ""
                    val offerId = uri.getQueryParameter("source_ref_id") ?: "-1"
                    sourceOffer = Pair(offerType, offerId)
                }
                // The user id is passed as the raw first segment with no numeric check, and the
                // token query parameter is passed as smsToken.
                ProfileDestination(it,  ProfileData(action = action, fromRecommend = recommendedData, smsToken = token, sourceContext = sourceOffer))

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
