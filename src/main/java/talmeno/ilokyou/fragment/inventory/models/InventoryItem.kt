/*
 * Models one inventory as a Parcelable record, built either from an API JSON node or locally for a
 * freshly started inventory. The id, status and observation list are mutable so callers can update
 * the record in place, while the other fields stay fixed after construction.
 */
package talmeno.ilokyou.fragment.inventory.models

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class InventoryItem(
    var id: Long,
    val inventoryType: InventoryType,
    var inventoryStatus: InventoryStatus,
    val createdAt: DateTime,
    val remainingTimeFormatted: String,
    val signedAtFormatted: String,
    val archivePlannedAtFormatted: String,
    val userId: Long,
    val recipientUserId: Long,
    var observations: MutableList<ObservationItem>
) : Parcelable {
    companion object {
        /**
         * Reads each field with the try* JSON helpers. A missing or unparsable created_at falls
         * back to the current time, and an unknown inventory_status maps to NotStarted through
         * InventoryStatus.fromApi. Each attachments entry becomes an ObservationItem, given the
         * item's type parsed again from inventory_type.
         */
        fun create(json: JsonNode): InventoryItem {
            return InventoryItem(
                id = json.tryLong("id"),
                inventoryType = InventoryType.fromApi(json.tryString("inventory_type")),
                inventoryStatus = InventoryStatus.fromApi(json.tryString("inventory_status")),
                createdAt = json.tryDateTimeOrNull("created_at") ?: DateTime.now(),
             remainingTimeFormatted = json.tryString("remaining_time_formatted"),
            signedAtFormatted = json.tryString("signed_at_formatted"),
            archivePlannedAtFormatted = json.tryString("archived_planned_at_formatted"),
            userId = json.tryLong("user_id"),
            recipientUserId = json.tryLong("recipient_user_id"),
            observations = json.tryMap("attachments") { item ->
                ObservationItem.create(item, InventoryType.fromApi(json.tryString("inventory_type")))
            }.toMutableList()
            )
        }

        /**
         * Builds a just-started inventory owned by the current user from dataHolder, with empty
         * signing and archive texts, no observations and a fixed remaining-time label.
         */
        fun new(id: Long, type: InventoryType, recipientUserId: Long) : InventoryItem {
            return InventoryItem(
                id = id,
                inventoryType = type,
                inventoryStatus = InventoryStatus.Started,
                createdAt = DateTime.now(),
                remainingTimeFormatted = "Temps restant : 30 minutes",
                signedAtFormatted = "",
                archivePlannedAtFormatted = "",
                userId = dataHolder().currentUser.id.toLong(),
                recipientUserId = recipientUserId,
                observations = mutableListOf()
            )
        }
    }
}
