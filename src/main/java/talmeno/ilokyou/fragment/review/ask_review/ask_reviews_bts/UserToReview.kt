/*
 * Models one user offered for a review request, built from a JSON object and Parcelable so it can
 * be passed between Android components.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class UserToReview(
        val id : Long,
        val firstName : String = "",
        val avatar : String = "NoAvatar",
        val usrChannel : UserToReviewChannel,
        var isCheck : Boolean = false
) : Parcelable {

    companion object{

        /**
         * Jackson's required throws when messaging_channel is missing, so the whole user fails to
         * parse; isCheck is not read from JSON and starts false.
         */
        fun create(node : JsonNode) : UserToReview{
            return UserToReview(
                    id = node.requireLong("id"),
                    firstName = node.tryString("display_name"),
                    avatar = node.tryAvatar("avatar_url"),
                    usrChannel = UserToReviewChannel.create(node.required("messaging_channel"))
            )
        }
    }
}
