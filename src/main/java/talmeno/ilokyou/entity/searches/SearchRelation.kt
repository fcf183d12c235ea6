/*
 * Gathers what a search detail shows about one relation, built in one pass from a single JSON node
 * by create. The header entity comes from UserHeaderItem.UserHeaderViewEntity.forSearchDetail,
 * given the whole node. Gallery thumbnails come from the relationships section. The messaging
 * channel, formatted texts, date and review flag come from meta.
 */
package talmeno.ilokyou.entity.searches

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * doNotContinueAt is the only var, so it can change after parsing. canLeaveAReview is nullable in
 * the type, but create passes false as its default.
 */
@Parcelize
data class SearchRelation(
    val headerItem: UserHeaderItem.UserHeaderViewEntity,
    val galleryPicture: List<String>,
    val messagingChannelId: Long?,
    val answeredAtFormatted: String?,
    val recommendedByFormatted: String?,
    var doNotContinueAt: DateTime?,
    val canLeaveAReview: Boolean?
) : Parcelable {

    companion object {
        fun create(json: JsonNode): SearchRelation {
            return SearchRelation(
                headerItem =
                UserHeaderItem.UserHeaderViewEntity.forSearchDetail(json),
                galleryPicture = json.tryMap("relationships", "gallery_pictures") {
                    // Each entry of relationships.gallery_pictures maps to the string tryAvatar
                    // reads from its picture_urls small entry.
                    it.tryAvatar("picture_urls", "small")
                },
                messagingChannelId = json.tryLong("meta", "messaging_channel_id"),
                answeredAtFormatted = json.tryStringOrNull("meta", "answered_at_formatted"),
                recommendedByFormatted = json.tryStringOrNull("meta", "recommended_by_formatted"),
                doNotContinueAt = json.tryDateTimeOrNull("meta", "do_not_continue_at"),
                canLeaveAReview = json.tryBoolean("meta", "can_leave_a_review", default = false)
            )
        }
    }

}
