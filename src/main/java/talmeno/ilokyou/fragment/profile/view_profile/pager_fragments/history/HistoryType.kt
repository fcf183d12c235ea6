/*
 * Maps each activity_type string from the API to an activity kind, with its list icon, its
 * subtitle text and whether its row is clickable. fromApi scans entries in declaration order and
 * returns the first whose apiValue matches, or null when none does. HistoryModel.create relies on
 * that null to skip entries it cannot classify, and HistoryModel.track sends events only for the
 * kinds marked clickable here.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.history

import androidx.annotation.DrawableRes
import talmeno.ilokyou.R
import talmeno.ilokyou.util.string

/**
 * Each subtitle is computed by string() as the enum constants are created, when the class is first
 * initialised, so its text is fixed from then on.
 */
enum class HistoryType(
    val apiValue: String,
    val clickable: Boolean,
    @DrawableRes
    val icon: Int,
    val subtitle: String
) {
    /**
     * Registered and the two private-search kinds are the only non-clickable entries.
     */
    Registered("registered", false, R.drawable.ic_user_dp16_regular, string(R.string.profil_view_activity_registration)),
    SearchLiked("search_liked", true, R.drawable.ic_heart_dp16_regular, string(R.string.profil_view_activity_liked_search)),
    AddUserFavorite("add_user_favorite", true, R.drawable.ic_heart_dp16_regular, string(R.string.profil_view_activity_added_member_to_favorites)),
    AddedInUserFavorite("added_in_user_favorite", true, R.drawable.ic_heart_dp16_regular, string(R.string.profil_view_activity_added_to_favorites)),
    /**
     * The API value gallery_picture_posted differs from the constant name; lookups match apiValue
     * only, never the name.
     */
    GalleryPictureAdded("gallery_picture_posted", true, R.drawable.ic_image_dp16_regular, string(R.string.profil_view_activity_gallery_picture)),
    OffererRecommended("offerer_recommended", true, R.drawable.ic_users_dp16_regular, string(R.string.profil_view_activity_recommended_offerer)),
    RecommendedBy("recommended_by", true, R.drawable.ic_users_dp16_regular, string(R.string.profil_view_activity_recommended_by_member)),
    ReviewSent("review_sent", true, R.drawable.ic_star_dp16_regular, string(R.string.profil_view_activity_left_review)),
    ReviewReceived("review_received", true, R.drawable.ic_star_dp16_regular, string(R.string.profil_view_activity_received_review)),
    AnswerToPublicSearch("answer_to_public_search", true, R.drawable.ic_earth_americas_dp16_regular, string(R.string.profil_view_activity_responded_public_request)),
    PublicSearchPosted("public_search_posted", true, R.drawable.ic_earth_americas_dp16_regular, string(R.string.profil_view_activity_posted_public_request)),
    PrivateSearchPosted("private_search_posted", false, R.drawable.ic_lock_keyhole_dp16_regular, string(R.string.profil_view_activity_posted_private_search)),
    PrivateSearchReceived("private_search_received", false, R.drawable.ic_lock_keyhole_dp16_regular, string(R.string.profil_view_activity_received_private_search));

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Review_Sent" returns null.
         */
        fun fromApi(apiValue: String): HistoryType? =
            entries.firstOrNull { it.apiValue == apiValue }
    }
}
