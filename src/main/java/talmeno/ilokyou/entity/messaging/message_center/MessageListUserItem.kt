/*
 * Models one conversation row of the message list, built from JSON by two factories or filled with
 * random values by a third. Each factory maps API keys onto the constructor and builds the nested
 * Recipient either from a "recipient" child node or from the same node. Archive, read, pin, swipe
 * and checkbox state are var, so they can change on a live instance, and isSameThan compares two
 * rows field by field, recipient included.
 */
package talmeno.ilokyou.entity.messaging.message_center

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.extensions.getRandomBoolean
import talmeno.ilokyou.util.extensions.getRandomInt
import talmeno.ilokyou.util.extensions.getRandomString
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class MessageListUserItem(
    override val id: Long,
    var isArchived: Boolean,
    val dateTimeFormatted: String,
    var unreaded: Boolean,
    val category: String,
    val lastMessageObject: MessageObjectType,
    val lastMessage: String,
    val recipient: Recipient,
    val catId: Int,
    val description: String,
    var swipeStatus: SwipeStatus,
    var isPinned: Boolean,
    val updateAt: Long,
    var isBoxChecked: Boolean = false,
) : MessageListBase, Parcelable {

    /**
     * Gives true only when the inherited check passes, other is also a MessageListUserItem, and
     * every listed field matches.
     */
    override fun isSameThan(other: MessageListBase): Boolean {
        // catId, description and updateAt are not compared, so two rows differing only in those
        // count as the same. The recipient must pass both its own isSameThan and data-class
        // equality.
        return super.isSameThan(other) && other is MessageListUserItem &&
                isArchived == other.isArchived &&
                dateTimeFormatted == other.dateTimeFormatted &&
                unreaded == other.unreaded &&
                category == other.category &&
                lastMessageObject == other.lastMessageObject &&
                lastMessage == other.lastMessage &&
                recipient.isSameThan(other.recipient) &&
                recipient == other.recipient &&
                swipeStatus == other.swipeStatus &&
                isBoxChecked == other.isBoxChecked &&
                isPinned == other.isPinned
    }

    /**
     * Fixed for every instance, marking this row as a message entry within MessageListBase.
     */
    override val type: MessageType
        get() = MessageType.Message

    /**
     * Every factory below starts a row at None; only code that assigns the var swipeStatus moves
     * it to another value.
     */
    enum class SwipeStatus {
        /**
         * Names are kept exactly as the code uses them elsewhere.
         */
        Archive, Pine, None
    }

    /**
     * The other party shown on a row, nested and parcelable with its parent.
     */
    @Parcelize
    data class Recipient(
        val id: Long,
        val isRemovedAccount: Boolean,
        val avatar: String,
        val displayName: String,
        val globalRating: Double,
        val reviewsCount: Int,
        val statusPro: StatusPro,
        val isBoosterToday: Boolean,
        val isNew: Boolean,
        val isIndependent: Boolean,
        val lastActivity: Int?
    ) : Parcelable {
        /**
         * Matches every field, but compares statusPro by apiValue rather than by the enum itself,
         * so two values sharing an apiValue pass here.
         */
        fun isSameThan(other: Recipient): Boolean {
            return id == other.id &&
                    isRemovedAccount == other.isRemovedAccount &&
                    avatar == other.avatar &&
                    displayName == other.displayName &&
                    globalRating == other.globalRating &&
                    reviewsCount == other.reviewsCount &&
                    statusPro.apiValue == other.statusPro.apiValue &&
                    isBoosterToday == other.isBoosterToday &&
                    isNew == other.isNew &&
                    isIndependent == other.isIndependent &&
                    lastActivity == other.lastActivity
        }

        /**
         * Holds the JSON factory for a recipient.
         */
        companion object {
            /**
             * The three flag fields given to tryBoolean fall back to false, lastActivity may stay
             * null through tryIntOrNull, and the rank comes from StatusPro.fromApi applied to
             * "part_pro_status".
             */
            fun create(json: JsonNode): Recipient {
                return Recipient(
                    json.tryLong(arrayOf("id")),
                    json.tryBoolean(arrayOf("is_removed_account"), false),
                    json.tryAvatar("avatar_url"),
                    json.tryString(arrayOf("display_name")),
                    json.tryDouble(arrayOf("global_rating")),
                    json.tryInt(arrayOf("reviews_count")),
                    StatusPro.fromApi(json.tryInt(arrayOf("part_pro_status"))),
                    json.tryBoolean(arrayOf("is_boosted_today"), false),
                    json.tryBoolean(arrayOf("is_new_user"), false),
                    json.tryBoolean(arrayOf("is_independent"), false),
                    json.tryIntOrNull("online_latest_activity_at")
                )
            }
        }
    }

    /**
     * Three ways to build a row: normal list JSON, search JSON, or random values.
     */
    companion object {
        /**
         * id goes through requireLong while every other field uses a try helper, and the recipient
         * comes from the "recipient" child node.
         */
        fun create(json: JsonNode): MessageListUserItem {
            // catId and description get fixed defaults here, and swipeStatus starts at None,
            // because this payload does not carry them.
            return MessageListUserItem(
                json.requireLong("id"),
                json.tryBoolean(arrayOf("is_archived"), false),
                json.tryString(arrayOf("date_formatted")),
                json.tryBoolean(arrayOf("is_unread"), false),
                json.tryString(arrayOf("category_formatted")),
                MessageObjectType.getFromId(json.tryString(arrayOf("latest_object_type"))),
                json.tryString(arrayOf("latest_object_formatted")),
                Recipient.create(json["recipient"]),
                catId = 0,
                description = "",
                SwipeStatus.None,
                json.tryBoolean(arrayOf("is_pinned"), false),
                json.tryLong(arrayOf("updated_at_ts"))
            )
        }

        // Use for DF Search
        fun createForDF(json: JsonNode): MessageListUserItem {
            // Unlike create, the id comes from "search_id", the category from "category_name",
            // catId and description from the JSON, the recipient from this same node rather than a
            // child, and isPinned is always false.
            return MessageListUserItem(
                json.requireLong("search_id"),
                json.tryBoolean(arrayOf("is_archived"), false),
                json.tryString(arrayOf("date_formatted")),
                json.tryBoolean(arrayOf("is_unread"), false),
                json.tryString(arrayOf("category_name")),
                MessageObjectType.getFromId(json.tryString(arrayOf("latest_object_type"))),
                json.tryString(arrayOf("latest_object_formatted")),
                Recipient.create(json),
                json.tryInt(arrayOf("category_id")),
                json.tryString(arrayOf(("description"))),
                SwipeStatus.None,
                false,
                json.tryLong(arrayOf("updated_at_ts"))
            )
        }

        /**
         * Builds a row from random helpers with a few fixed values, such as a message type of
         * Unknown, a rating of 1.0 and a recipient that is never removed.
         */
        fun random() : MessageListUserItem {
            // statusPro comes from StatusPro.fromApi on a random int capped by max = 3, and every
            // id comes from a random Int widened to Long.
            return MessageListUserItem(
                id = getRandomInt().toLong(),
                isArchived = getRandomBoolean(),
                dateTimeFormatted = getRandomString(8),
                unreaded = getRandomBoolean(),
                category = getRandomString(10),
                lastMessageObject = MessageObjectType.Unknown,
                lastMessage = getRandomString(60),
                recipient = Recipient(
                    id = getRandomInt().toLong(),
                    isRemovedAccount = false,
                    avatar = getRandomString(10),
                    displayName = getRandomString(10),
                    globalRating = 1.0,
                    reviewsCount = getRandomInt(max = 10),
                    statusPro = StatusPro.fromApi(getRandomInt(max = 3)),
                    isBoosterToday = getRandomBoolean(),
                    isNew = getRandomBoolean(),
                    isIndependent = getRandomBoolean(),
                    lastActivity = getRandomInt()
                ),
                catId = 0,
                description = getRandomString(60),
                swipeStatus = SwipeStatus.None,
                isPinned = getRandomBoolean(),
                updateAt = getRandomInt().toLong()
            )
        }
    }
}
