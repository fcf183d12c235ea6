/*
 * Carries the social counters and user flags shown under one feed item, plus that item's id and
 * type. Instances come from baseConstructor, which parses a node, or from empty() as a
 * placeholder. Counters and flags are var so they can be changed in place.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
class SocialFooterItem(
    var likesCount : Int,
    var hasLiked : Boolean,
    var sharesCount : Int,
    var recommendationCount : Int,
    var commentsCount : Int,
    var answerCount : Int?,
    val itemId : Int,
    var hasReported : Boolean,
    val shareLink : String,
    val itemType : RefTypesAllobjets
) : Parcelable {

    companion object {
        /**
         * The node supplies only counters and flags, while the item's identity comes from the
         * caller. Missing counters become 0, and missing flags become false.
         */
        fun baseConstructor(
            node: JsonNode,
            refType: RefTypesAllobjets,
            refId: Int
        ): SocialFooterItem {
            val likesCount = node.tryInt("likes_count", default = 0)
            val hasLiked = node.tryBoolean("user_has_liked", default = false)
            val sharesCount = node.tryInt("shares_count", default = 0)
            val commentsCount = node.tryInt("comments_count", default = 0)
            val recommendationCount = node.tryInt("recommendations_count", default = 0)
            // The default 0 means a parsed footer never holds a null answerCount. Only empty()
            // sets it to null.
            val answerCount = node.tryInt("answerers_count", default = 0)
            val shareLink = node.tryString("share_link")
            val hasReported = node.tryBoolean("user_has_reported", default = false)
            // The arguments are positional, so refId lands in itemId and refType lands in
            // itemType.
            return SocialFooterItem(
                likesCount , hasLiked, sharesCount, recommendationCount,
                commentsCount, answerCount, refId, hasReported, shareLink, refType
            )
        }

        /**
         * The -1 values differ from the parsed default of 0, so this placeholder can be told apart
         * from a real item that has no activity.
         */
        fun empty() : SocialFooterItem {
            return SocialFooterItem(
                -1,false, -1,-1,-1, null,-1,false,"",
                RefTypesAllobjets.DEFAULT
            )
        }
    }

}
