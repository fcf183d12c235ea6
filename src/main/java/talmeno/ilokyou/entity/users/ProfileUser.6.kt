package talmeno.ilokyou.entity.users

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
class ProfileUser(private val profile: Profile) : Parcelable {

    /**
     * The var fields take part in the data-class equals and hashCode, so changing one after
     * creation changes equality.
     */
    @Parcelize
    data class Profile(
        val bannerUrl: String,
        var isDefaultBanner: Boolean,
        var avatarUrls: PictureSized,
        val locationFormatted: String,
        val shareLink: String,
        var secondaryText: String,
        val displayName: String,
        val firstName: String,
        val isBoostedToday: Boolean,
        val isNewUser: Boolean,
        val partProStatus: StatusPro,
        val averageRating: Double,
        val reviewCount: Int,
        val isAvalaibleNow: Boolean,
        val lastConnexion: Int?,
        val lastConnexionFormatted: String,
    ) : Parcelable {
        companion object {
            fun create(json: JsonNode): Profile {

                // A missing banner falls back to "none".
                val bannerUrl = json.tryString("banner_url", default = "none")
                val isDefaultBanner = json.tryBoolean("is_default_banner", default = false)
                // The raw node is handed to PictureSized as is; Jackson's get returns null when
                // "avatar_urls" is absent.
                val avatarUrls = PictureSized(json["avatar_urls"])
                val locationFormatted = json.tryString("location_formatted")
                val shareLink = json.tryString("share_link")
                // The API's "headline" is shown as the profile's secondary text
                val headLine = json.tryString("headline")
                val displayName = json.tryString("display_name")
                val firstName = json.tryString("first_name")
                val isNewUser = json.tryBoolean("is_new_user", default = false)
                val isBoostedToday = json.tryBoolean("is_boosted_today", default = false)
                val partProStatus = StatusPro.fromApi(json.tryInt("part_pro_status"))
                val average_rating = json.tryDouble("average_rating")
                val reviews_count = json.tryInt("reviews_count")
                // Only this timestamp is read as nullable, so a missing last activity stays null
                // in lastConnexion.
                val onlineLatestActivityAt = json.tryIntOrNull("online_latest_activity_at")
                val isAvalaibleNow = json.tryBoolean("is_available_now", default = false)
                val onlineLatestActivityAtFormatted =
                    json.tryString("online_latest_activity_at_formatted")
                // Arguments are positional and must follow the constructor order. There,
                // isBoostedToday comes before isNewUser, and swapping two Boolean or String
                // arguments would still compile.
                return Profile(bannerUrl, isDefaultBanner,
                    avatarUrls,
                    locationFormatted,
                    shareLink,
                    headLine,
                    displayName,
                    firstName,
                    isBoostedToday, isNewUser, partProStatus, average_rating,
                reviews_count, isAvalaibleNow, onlineLatestActivityAt,
                    onlineLatestActivityAtFormatted)
            }
        }
    }
}
