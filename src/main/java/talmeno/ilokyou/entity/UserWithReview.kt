/*
 * Builds a Parcelable model of a user and their optional review from a Jackson JSON tree. Jackson
 * calls the nested Deserializer, which hands the node to Create.create. That method reads the user
 * fields and, when present, the relationships/review node, which becomes a Review. Review then
 * builds its compliment, before and after pictures and reviewer from the same node. Parcelize
 * makes every class here Parcelable.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import androidx.room.PrimaryKey
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.view.compliments.ComplimentEntity

@Parcelize
@JsonDeserialize(using = UserWithReview.Deserializer::class)
data class UserWithReview(
    @PrimaryKey val id: Long,
    val name: String,
    var review: Review?,
) : Parcelable {
    class Deserializer : talmeno.ilokyou.entity.Deserializer<UserWithReview>() {
        override fun deserialize(node: JsonNode) = Create.create(node)
    }

    companion object Create {
        /**
         * The review is null when the nested relationships/review node is missing, because tryGet
         * returns a nullable node and let runs only on a non-null one.
         */
        fun create(node: JsonNode) = UserWithReview(
            node.tryLong("id"),
            node.tryString("display_name"),
            node.tryGet("relationships", "review")?.let { Review(it) },
        )
    }

    @Parcelize
    data class Picture(
        val id: Int,
        val pictureSmallUrl: String,
        val pictureLargeUrl: String,
        val pictureComment: String,
        val canReport: Boolean,
    ) : Parcelable {
        /**
         * can_report falls back to true when it is absent, while Review's boolean flags fall back
         * to false.
         */
        constructor(node: JsonNode) : this(
            node.tryInt("id"),
            node.tryString("picture_small_url"),
            node.tryString("picture_large_url"),
            node.tryString("picture_comment"),
            node.tryBoolean("can_report", default = true),
        )
    }

    @Parcelize
    data class Review(
        val id: Long,
        val type: String,
        val recipientUserId: Long,
        val categoryFormatted: String,
        val comment: String,
        var commentReply: String,
        val searchId: Long,
        val rating: Int,
        val compliment: ComplimentEntity?,
        val pictureBefore: Picture?,
        val pictureAfter: Picture?,
        val isAutomatic: Boolean,
        val dateFormatted: String,
        val hasRecipientBeenRated: Boolean = false,
        val reviewer: Reviewer,
        var paymentExist: Boolean = false,
    ) : Parcelable {
        /**
         * The compliment comes from the compliment_type string via ComplimentEntity.getFromApi and
         * may be null. Each picture is built only when its node exists. The reviewer node is read
         * with plain get and is always passed to the Reviewer constructor. paymentExist is never
         * read from JSON, so it stays false until assigned.
         */
        constructor(node: JsonNode) : this(
            node.tryLong("id"),
            node.tryString("type"),
            node.tryLong("recipient_user_id"),
            node.tryString("category_formatted"),
            node.tryString("comment"),
            node.tryString("comment_reply"),
            node.tryLong("search_id"),
            node.tryInt("rating"),
            ComplimentEntity.getFromApi(node.tryString("compliment_type")),
            node.tryGet("picture_before")?.let { Picture(it) },
            node.tryGet("picture_after")?.let { Picture(it) },
            node.tryBoolean("is_automatic", default = false),
            node.tryString("date_formatted"),
            node.tryBoolean("has_recipient_been_rated", default = false),
            Reviewer(node.get("reviewer")),
        )
    }

    @Parcelize
    data class Reviewer(
        val id: Long,
        val type: String,
        val firstName: String,
        val displayName: String,
        val avatarUrl: String,
        val userUrl: String,
        val userRatings: Double,
        val userRatingsCount: Int,
        val locationsFormatted: String,
    ) : Parcelable {
        /**
         * A missing avatar_url gives "noAvatar". The JSON key location_formatted fills
         * locationsFormatted.
         */
        constructor(node: JsonNode) : this(
            node.tryLong("id"),
            node.tryString("type"),
            node.tryString("first_name"),
            node.tryString("display_name"),
            node.tryString("avatar_url", default = "noAvatar"),
            node.tryString("user_url"),
            node.tryDouble("user_ratings"),
            node.tryInt("user_ratings_count"),
            node.tryString("location_formatted"),
        )
    }
}
