/*
 * Turns two Jackson JSON trees into one parcelable messaging-channel value. create reads the
 * channel's own fields and the nested recipient and search objects from data, and reads the
 * per-channel flags from the optional meta. The nested User and Search types hold the other party
 * and the related search, and they are parcelized together with the outer item. Only isArchived,
 * isPinned and showDdlBts are var, so those are the only fields that can change after creation.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.entity.views.AvatarItem
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryLongOrNull
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Parcelize builds the Parcelable code from the primary constructor, so any field added here must
 * itself be parcelable. Because this is a data class, equals and hashCode also cover the var
 * fields. Changing isPinned or isArchived therefore changes the item's equality and hash, so do
 * not mutate an item while it is a map key or held for comparison.
 */
@Parcelize
data class MessagingItem(
    val type: MessageType, val id: Long, val askerId: Long, val offerId: Long, var isArchived: Boolean,
    var isPinned: Boolean, val user: User, val search: Search, val messagingActionNeeded: Boolean,
    val recipientBlocked: Boolean, val amIBlocked: Boolean, val canReview: Boolean, val needCheckAnswer: Boolean,
    val pinnedCount: Int, var showDdlBts: Boolean?
) :
    Parcelable {

    /**
     * The other party in the channel. avatar and avatarItem.url are read from the same
     * "medium" avatar path, so they hold the same value. avatarItem.isPro is derived from the
     * same "part_pro_status" as proStatusPro.
     */
    @Parcelize
    data class User(
        val id: Long, val displayName: String, val globalRating: Double, val reviewCount: Int,
        val proStatusPro: StatusPro, val sharLink: String, val userUrl: String,
        val avatar: String, val avatarItem: AvatarItem, val displayPhone: Boolean, val isFavorite: Boolean,
        val canBeFlagged: Boolean, val isRemovedAccount: Boolean, val lastActivityFormatted: String
    ) : Parcelable

    /**
     * The search the channel is about, read from relationships.search. picture is the only field
     * here read through an OrNull accessor. answerersAvatarsUrl is built by tryMap, which applies
     * tryAvatar to the elements of offerers_avatars_urls.
     */
    @Parcelize
    data class Search(
        val id: Long, val picture: String?, val category: String, val categoryId: Int?, val description: String,
        val isRegulated: Boolean, val isPrivateSearch: Boolean, val publishedFormatted: String,
        val answerersCount: Int, val answerersAvatarsUrl: List<String>
    ) : Parcelable

    /**
     * Holds the JSON factory, so callers can build items without an existing instance.
     */
    companion object {
        /**
         * data supplies type, id, the two user ids and a relationships node with recipient and
         * search children. meta supplies the channel-level flags and may be null. Each nested
         * value is read by passing its full path to a try accessor instead of walking to the node
         * once, so relationships.recipient is looked up again for every User field.
         */
        fun create(data: JsonNode, meta: JsonNode?): MessagingItem {
            // The ids use different accessors. id goes through tryLongOrNull so that a missing
            // value can be replaced. askerId (leaseholder_user_id) and offerId (offerer_user_id)
            // use tryLong directly. user.id and avatarItem.id are both read from
            // relationships.recipient.id, so they always match.
            return MessagingItem(
                type = MessageType.fromApi(data.tryString("type")),
                id = data.tryLongOrNull("id") ?: -1,// -1 when the id is missing
                askerId = data.tryLong("leaseholder_user_id"),
                offerId = data.tryLong("offerer_user_id"),
                isArchived = data.tryBoolean("is_archived", default = false),
                isPinned = data.tryBoolean("is_pinned", default = false),
                user = User(
                    id = data.tryLong("relationships", "recipient", "id", ),
                    displayName = data.tryString("relationships", "recipient", "display_name"),
                    globalRating = data.tryDouble("relationships", "recipient", "global_rating", ),
                    reviewCount = data.tryInt("relationships", "recipient", "reviews_count"),
                    proStatusPro = StatusPro.fromApi(
                        data.tryInt(
                            "relationships",
                            "recipient", "part_pro_status"
                        )
                    ),
                    sharLink = data.tryString(
                        "relationships",
                        "recipient", "share_link"
                    ),
                    userUrl = data.tryString("relationships", "recipient", "user_url"),
                    avatar = data.tryAvatar("relationships", "recipient", "avatar_urls", "medium"),
                    avatarItem = AvatarItem(
                        url = data.tryAvatar(
                            "relationships", "recipient", "avatar_urls",
                            "medium"
                        ),
                        id = data.tryLong("relationships", "recipient", "id", ),
                        isNew = data.tryBoolean("relationships", "recipient", "is_new_user", default = false),
                        isPro = StatusPro.fromApi(
                            data.tryInt(
                                "relationships",
                                "recipient", "part_pro_status",
                            )
                        ).isPro(),
                        lastActivity = data.tryIntOrNull("relationships", "recipient", "online_latest_activity_at")
                    ),
                    displayPhone = data.tryBoolean("relationships", "recipient", "display_phone", default = false),
                    isFavorite = data.tryBoolean(
                        "relationships",
                        "recipient", "is_favorite", default = false
                    ),
                    canBeFlagged = data.tryBoolean(
                        "relationships",
                        "recipient", "can_be_flagged", default = false
                    ),
                    isRemovedAccount = data.tryBoolean(
                        "relationships",
                        "recipient", "is_removed_account", default = false
                    ),
                    lastActivityFormatted = data.tryString(
                        "relationships",
                        "recipient", "online_latest_activity_at_formatted",
                    ),
                ),
                search = Search(
                    id = data.tryLong("relationships", "search", "id"),
                    picture = data.tryStringOrNull("relationships", "search", "picture_url"),
                    category = data.tryString("relationships", "search", "category_formatted"),
                    categoryId = data.tryInt("relationships", "search", "category_id"),
                    description = data.tryString("relationships", "search", "description"),
                    isRegulated = data.tryBoolean("relationships", "search", "is_regulated", default = false),
                    isPrivateSearch = data.tryBoolean(
                        "relationships",
                        "search", "is_private_search", default = false
                    ),
                    publishedFormatted = data.tryString(
                        "relationships",
                        "search", "published_at_formatted"
                    ),
                    answerersCount = data.tryInt("relationships", "search", "offerers_count"),
                    answerersAvatarsUrl = data.tryMap("relationships", "search", "offerers_avatars_urls") { it.tryAvatar() }
                ),
                messagingActionNeeded = meta?.tryBoolean("messaging_action_needed", default = false) ?: run { false },
                recipientBlocked = meta?.tryBoolean("is_recipient_blocked", default = false) ?: run { false },
                amIBlocked = meta?.tryBoolean("is_recipient_blocked_me", default = false) ?: run { false },
                canReview = meta?.tryBoolean("can_leave_a_review", default = false) ?: run { false },
                needCheckAnswer = meta?.tryBoolean(
                    "must_fetch_can_answer_private_search",
                    default = false
                ) ?: run { false },
                pinnedCount = meta?.tryInt("messaging_channels_pinned_total", default = 0) ?: 0,
                showDdlBts = meta.let {
                    // The other meta flags fall back to false or 0 through an elvis when meta is
                    // null. This one has no fallback, so showDdlBts stays null when meta is null.
                    // When meta is present, it takes whatever tryBoolean returns, called with
                    // default false. Example: create(data, null) gives messagingActionNeeded =
                    // false, pinnedCount = 0 and showDdlBts = null.
                    it?.tryBoolean(
                        "display_available_now_modal",
                        default = false
                    )
                }
            )
        }
    }
}
