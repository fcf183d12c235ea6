/*
 * Builds a parcelable model of a user awaiting review from one JSON node, and nests that user's
 * messaging channel as a UserToReviewChannel; isCheck is mutable and never read from the JSON, so
 * it starts false.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class UserToReviewFromManager(
    val id: Long,
    val firstName: String = "",
    val avatar: String = "NoAvatar",
    val usrChannel: UserToReviewChannel,
    var isCheck: Boolean = false
) : Parcelable {
    companion object {
        fun create(node: JsonNode): UserToReviewFromManager {
            // Jackson's required throws when messaging_channel is absent, so create fails for that
            // node instead of building a user without a channel.
            return UserToReviewFromManager(
                id = node.requireLong("id"),
                firstName = node.tryString("display_name"),
                avatar = node.tryAvatar("avatar_url"),
                usrChannel = UserToReviewChannel.create(node.required("messaging_channel"))
            )
        }
    }
}
