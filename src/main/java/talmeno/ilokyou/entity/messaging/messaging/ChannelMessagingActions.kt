/*
 * Builds a Parcelable summary of what the current user can do in one messaging channel, read from
 * a JSON response node and an optional meta node. The companion's create reads almost every field
 * from the node's "relationships" object. Where a value is absent it falls back to -1, false, "ce
 * voisins" or an empty list, and setUpReview picks the two reviews. Invoice and draft-quote
 * entries become TinyOrder objects that copy search and recipient details from the parent node,
 * while received quotes and invoices become MessagingOrderReceived. Nothing is kept between calls,
 * so create depends only on its two arguments.
 */
package talmeno.ilokyou.entity.messaging.messaging

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.inventory.models.InventoryItem
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.ActionRendezVous
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull
import talmeno.ilokyou.util.extensions.isThisMe

/**
 * Immutable result of create. Fields whose source may be missing are nullable or carry -1 or false
 * sentinels. Parcelize generates the Parcel read and write code.
 */
@Parcelize
data class ChannelMessagingActions(
    val actions: List<ChannelMessagingAction?>,
    val searchId: Long,
    val recipientId: Long,
    val recipientDisplayName: String,
    val isUserFav: Boolean,
    val isPrivateSearch: Boolean,
    val isUnpublishSearch: Boolean,
    val otherOfferers: Boolean,
    val reviewSend: UserWithReview.Review?,
    val reviewReceived: UserWithReview.Review?,
    val invoiceList: List<Order.Companion.TinyOrder>,
    val quoteList: List<Order.Companion.TinyOrder>,
    val quoteReceived: List<MessagingOrderReceived>?,
    val invoiceReceived: List<MessagingOrderReceived>?,
    val isPaymentExists: Boolean,
    val rendezVous: ActionRendezVous?,
    val inventoryBefor: InventoryItem?,
    val inventoryAfter: InventoryItem?,
): Parcelable {
    /**
     * Holds only parsing code; no instance state is involved.
     */
    companion object {
        // getMine selects the review whose reviewer is the current user, otherwise the other party's review
        private fun setUpReview(node: JsonNode, getMine: Boolean): UserWithReview.Review? {
            // A missing "relationships" or "reviews" node gives a null list, so the find below
            // returns null and the review field stays empty.
            val relationships = node.get("relationships")
            val reviews = relationships?.get("reviews")
            val listOfReviewSend = if(relationships != null && reviews != null) {
                reviews.map { UserWithReview.Review(it) }
            } else {
                null
            }

            // find keeps only the first match. If several reviews have the same reviewer side, the
            // later ones are dropped.
            return listOfReviewSend?.find {
                it.reviewer.id.isThisMe() == getMine
            }
        }

        /**
         * meta is read only for isPaymentExists; every other field comes from node. When
         * "messaging_actions" exists, actions holds one slot per ListOfAction entry, in enum
         * order, with null where that key is absent. For example, with three entries and only the
         * second key present, the result is [null, action, null]. When "messaging_actions" is
         * absent, actions is empty.
         */
        fun create(node: JsonNode, meta: JsonNode?): ChannelMessagingActions {
            return ChannelMessagingActions(
                actions = node.tryGet("messaging_actions")?.let { messagingActionsNode ->
                    ListOfAction.entries.map { loa ->
                        messagingActionsNode.tryGet(loa.apiValue)
                            ?.let { actionNode -> ChannelMessagingAction.create(actionNode, loa.apiValue) }
                    }
                } ?: emptyList(),
                searchId = node.tryGet("relationships", "search")?.tryLong("id") ?: -1L,
                recipientId = node.tryGet("relationships", "recipient")?.tryLong("id") ?: -1L,
                recipientDisplayName = node.tryGet("relationships", "recipient")?.tryString("display_name") ?: "ce voisins",
                isUserFav = node.tryGet("relationships", "recipient")?.tryBoolean("is_favorite", default = false) ?: false,
                isPrivateSearch = node.tryGet("relationships", "search")?.tryBoolean("is_private_search", default = false) ?: false,
                isUnpublishSearch = node.tryGet("relationships", "search")?.tryBoolean("is_unpublished", default = false) ?: false,
                otherOfferers = node.tryGet("relationships", "search")?.tryBoolean("has_other_offerers_on_public_search", default = false) ?: false,
                reviewSend = setUpReview(node, true),
                reviewReceived = setUpReview(node, false),
                invoiceList = node.tryGet("relationships", "to_emit_invoices")?.map {
                    // Each pending invoice takes the ToSend status and reuses the search id (-1 if
                    // missing). Its Customer has id -1 and takes user_id from the entry. The
                    // recipient display name falls back to "ce voisins" and the avatar to
                    // "NoAvatar" when the recipient node is missing.
                    Order.Companion.TinyOrder(
                        it.tryLong("order_id"),
                        OrderStatus.ToSend,
                        it.tryLong("user_id"),
                        node.tryGet("relationships", "search")?.tryLong("id") ?: -1L,
                        it.tryString("date_formatted"),
                        node.tryGet("relationships", "search")?.tryString(
                            "category_formatted") ?: "",
                        Customer(
                            -1L,
                            node.tryGet("relationships", "recipient")?.tryStringOrNull("display_name") ?: "ce voisins",
                            null,
                            null,
                            "",
                            node.tryGet("relationships", "recipient")?.tryString("avatar_url", "NoAvatar") ?: "NoAvatar",
                            "",
                            "",
                            -1.0,
                            -1.0,
                            "",
                            it.tryLong("user_id"),
                            "",
                            0.0,
                            false
                        ),
                        null,
                        false,
                        null,
                        null,
                        false
                    )
                } ?: emptyList(),
                quoteList = node.tryGet("relationships", "draft_quotes")?.map {
                    // Same shape as the invoice entry, but with Draft status. Category and avatar
                    // come from path-based helpers on the parent node rather than explicit ?:
                    // fallbacks, so their value when missing is whatever tryString and tryAvatar
                    // return.
                    Order.Companion.TinyOrder(
                        it.tryLong("order_id"),
                        OrderStatus.Draft,
                        it.tryLong("user_id"),
                        node.tryGet("relationships", "search")?.tryLong("id") ?: -1L,
                        it.tryString("date_formatted"),
                        node.tryString("relationships", "search", "category_formatted"),
                        Customer(
                            -1L,
                            node.tryGet("relationships", "recipient")?.tryStringOrNull("display_name") ?: "ce voisins",
                            null,
                            null,
                            "",
                            node.tryAvatar("relationships", "recipient", "avatar_url"),
                            "",
                            "",
                            -1.0,
                            -1.0,
                            "",
                            it.tryLong("user_id"),
                            "",
                            0.0,
                            false
                        ),
                        null,
                        false,
                        null,
                        null,
                        false
                    )
                } ?: emptyList(),
                quoteReceived = node.tryGet("relationships", "quotes_waiting_to_be_signed_or_refused")?.map {
                    // Unlike invoiceList and quoteList, this stays null rather than empty when the
                    // key is absent. Callers must handle both null and an empty list. The title is
                    // the quote number and the price is due_amount read as a Long.
                    MessagingOrderReceived(
                        id = it.tryLong("id"),
                        date = it.tryString("date_formatted"),
                        title = it.tryString("quote_number"),
                        price = it.tryLong("due_amount"),
                    )
                },
                invoiceReceived = node.tryGet("relationships", "invoice_received")?.map {
                    // Also null when "invoice_received" is absent. The title comes from
                    // "invoice_number" instead of "quote_number".
                    MessagingOrderReceived(
                        id = it.tryLong("id"),
                        date = it.tryString("date_formatted"),
                        title = it.tryString("invoice_number"),
                        price = it.tryLong("due_amount"),
                    )
                },
                isPaymentExists = meta?.tryBoolean("is_payment_exists_between_two_users", default = false) ?: false,
                rendezVous = node.tryGet("relationships", "messaging_meeting")?.let { dataJson ->
                    ActionRendezVous.createFromInit(dataJson)
                },
                inventoryBefor = node.tryMap("relationships", "messaging_inventories") {
                    // The inventory array is parsed again for each of the two fields. firstOrNull
                    // keeps only the first Before item and gives null when there is none.
                    InventoryItem.create(it)
                }.firstOrNull { it.inventoryType == InventoryType.Before },
                inventoryAfter = node.tryMap("relationships", "messaging_inventories") {
                    // Same pass as above, keeping the first After item, or null when no After item
                    // exists.
                    InventoryItem.create(it)
                }.firstOrNull { it.inventoryType == InventoryType.After },
            )
        }
    }
}
