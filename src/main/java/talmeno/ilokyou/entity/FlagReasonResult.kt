/*
 * Parses a JSON object of report reasons into five typed lists, one per report destination type.
 * Each list comes from iterating the node stored under that type's id, written as a string, and
 * passing every element to the matching reason class's create factory.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.fragment.social.report.ReportDestination

data class FlagReasonResult(
    val searchReasons: List<SearchFlagReason>,
    val profileReasons: List<ProfileFlagReason>,
    val pictureReasons: List<PictureFlagReason>,
    val pictureReviewReasons: List<PictureReviewFlagReason>,
    val blogCommentReasons: List<BlogCommentFlagReason>,
) {
    companion object {
        // Reasons are grouped by the report destination's type id
        fun create(data: JsonNode): FlagReasonResult {
            // Field names are the type ids as text, so a typeId of 1 reads data["1"]; Jackson's
            // get returns null for an absent field, so all five keys must be present for the map
            // calls to succeed.
            val searchReasons = data[ReportDestination.Type.SEARCH.typeId.toString()].map { myNode ->
                SearchFlagReason.create(myNode)
            }
            val profileReasons = data[ReportDestination.Type.PROFILE.typeId.toString()].map { myNode ->
                ProfileFlagReason.create(myNode)
            }
            val pictureReasons = data[ReportDestination.Type.PICTURE.typeId.toString()].map { myNode ->
                PictureFlagReason.create(myNode)
            }
            val pictureReviewReasons = data[ReportDestination.Type.PICTURE_RATING.typeId.toString()].map { myNode ->
                PictureReviewFlagReason.create(myNode)
            }
            val blogCommentReasons = data[ReportDestination.Type.BLOG_COMMENT.typeId.toString()].map { myNode ->
                BlogCommentFlagReason.create(myNode)
            }
            return FlagReasonResult(
                searchReasons,
                profileReasons,
                pictureReasons,
                pictureReviewReasons,
                blogCommentReasons
            )
        }
    }
}
