/*
 * Turns one JSON activity entry into a typed history row and reports rows to the tracker. create
 * reads activity_type first and drops entries whose value maps to no HistoryType. The date and
 * ref_id are read via tryString and tryLong, and the display name comes from the caller, not the
 * JSON. track then maps the row's type to a fixed event under category Profile with label
 * Activity.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.history

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

/**
 * name holds the displayName passed to create; refId holds the JSON ref_id value.
 */
data class HistoryModel(
    val refType: HistoryType,
    val dateFormatted: String,
    val name: String,
    val refId: Long
) {
    companion object {
        /**
         * Example: activity_type "review_sent" gives ReviewSent and a full model, while an unknown
         * value such as "foo" makes fromApi return null, so create returns null before reading any
         * other field.
         */
        fun create(json: JsonNode, displayName: String): HistoryModel? {
            val refType = HistoryType.fromApi(json.tryString("activity_type")) ?: return null

            return HistoryModel(
                refType,
                json.tryString("date_formatted"),
                displayName,
                json.tryLong("ref_id")
            )
        }
    }

    fun track(matomoTracker: MatomoTracker) {
        // Every HistoryType whose clickable flag is true has a branch here; Registered,
        // PrivateSearchPosted and PrivateSearchReceived fall into else and send no event.
        when (refType) {
            HistoryType.SearchLiked -> matomoTracker.trackEvent(
                "Profile",
                "Like public search",
                "Activity"
            )
            HistoryType.AddUserFavorite -> matomoTracker.trackEvent(
                "Profile",
                "Add favorite",
                "Activity"
            )
            HistoryType.AddedInUserFavorite -> matomoTracker.trackEvent(
                "Profile",
                "Added as favorite",
                "Activity"
            )
            HistoryType.GalleryPictureAdded -> matomoTracker.trackEvent(
                "Profile",
                "Add picture",
                "Activity"
            )
            HistoryType.OffererRecommended -> matomoTracker.trackEvent(
                "Profile",
                "Recommend",
                "Activity"
            )
            HistoryType.RecommendedBy -> matomoTracker.trackEvent(
                "Profile",
                "Recommended",
                "Activity"
            )
            HistoryType.ReviewSent -> matomoTracker.trackEvent(
                "Profile",
                "Add review",
                "Activity"
            )
            HistoryType.ReviewReceived -> matomoTracker.trackEvent(
                "Profile",
                "Received review",
                "Activity"
            )
            HistoryType.AnswerToPublicSearch -> matomoTracker.trackEvent(
                "Profile",
                "Answer public search",
                "Activity"
            )
            HistoryType.PublicSearchPosted -> matomoTracker.trackEvent(
                "Profile",
                "Post public search",
                "Activity"
            )
            else -> {
            }
        }
    }
}
